/*
 * On a long press of the icon, sets the shared debug flag to visible and shows the debug_flag
 * toast.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.AboutRTXActivity;

/**
 * A long press on the about screen's icon: the debug settings show.
 */
public class IconLongClickListener implements View.OnLongClickListener {

    private final AboutRTXActivity activity;

    public IconLongClickListener(AboutRTXActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        DebugFlagState.debugFlagVisible.set(true);
        ToastUtil.show(com.jsnx.wechat.R.string.debug_flag);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
