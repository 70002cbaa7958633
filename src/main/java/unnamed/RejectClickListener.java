/*
 * Click listener wired by CalendarDetailActivity_ViewBinding. It hands the tapped view to the
 * target's onClickReject, so all of the handling lives in the activity.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.calendar.controller.CalendarDetailActivity;
import com.tencent.wework.calendar.controller.CalendarDetailActivity_ViewBinding;

/**
 * The reject button of the event detail: calls onClickReject.
 */
public class RejectClickListener implements View.OnClickListener {

    private final CalendarDetailActivity target;

    public RejectClickListener(CalendarDetailActivity_ViewBinding binding, CalendarDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickReject(v);
    }
}
