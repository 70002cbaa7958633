/*
 * Forwards a tap on the event detail's share button to CalendarDetailActivity.onClickShare,
 * passing the tapped view along. The activity is held strongly for as long as the view keeps this
 * listener.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.calendar.controller.CalendarDetailActivity;
import com.tencent.wework.calendar.controller.CalendarDetailActivity_ViewBinding;

/**
 * The share button of the event detail: calls onClickShare.
 */
public class ShareClickListener implements View.OnClickListener {

    private final CalendarDetailActivity target;

    public ShareClickListener(CalendarDetailActivity_ViewBinding binding, CalendarDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickShare(v);
    }
}
