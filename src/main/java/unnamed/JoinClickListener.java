/*
 * Forwards a tap on the bound join button to the activity's onClickJoin, passing the tapped view
 * along.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.calendar.controller.CalendarDetailActivity;
import com.tencent.wework.calendar.controller.CalendarDetailActivity_ViewBinding;

/**
 * The join button of the event detail: calls onClickJoin.
 */
public class JoinClickListener implements View.OnClickListener {

    private final CalendarDetailActivity target;

    public JoinClickListener(CalendarDetailActivity_ViewBinding binding, CalendarDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickJoin(v);
    }
}
