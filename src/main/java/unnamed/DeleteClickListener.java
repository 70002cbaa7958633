/*
 * Routes a click on the delete button to the detail activity's onClickDelete and passes the
 * clicked view on.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.calendar.controller.CalendarDetailActivity;
import com.tencent.wework.calendar.controller.CalendarDetailActivity_ViewBinding;

/**
 * The delete button of the event detail: calls onClickDelete.
 */
public class DeleteClickListener implements View.OnClickListener {

    /**
     * The activity whose handler runs; it stays referenced for as long as this listener is
     * attached to the view.
     */
    private final CalendarDetailActivity target;

    public DeleteClickListener(CalendarDetailActivity_ViewBinding binding, CalendarDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickDelete(v);
    }
}
