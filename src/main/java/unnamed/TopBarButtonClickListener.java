/*
 * Routes the calendar member screen's top-bar clicks to the activity. Only button id 1 is acted
 * on, by calling onBackClick; any other id is ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.calendar.controller.CalendarDetailMemberActivity;
import com.tencent.wework.common.views.TopBarView;

/**
 * The member screen's top bar: back closes it.
 */
public class TopBarButtonClickListener implements TopBarView.OnButtonClickedListener {

    private final CalendarDetailMemberActivity activity;

    public TopBarButtonClickListener(CalendarDetailMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            activity.onBackClick();
        }
    }
}
