/*
 * RxJava error consumer for the about screen: it closes the progress indicator and shows a toast
 * saying feedback failed.
 */
package unnamed;

import com.tencent.wework.setting.controller.AboutRTXActivity;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The version line could not be fetched: no feedback is sent.
 */
public class ErrorAction implements Consumer<Throwable> {

    private final AboutRTXActivity activity;

    public ErrorAction(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        // Dismissing first means no progress indicator stays on screen behind the toast.
        activity.dismissProgress();
        ToastUtil.show(com.jsnx.wechat.R.string.send_feed_back_failed);
    }
}
