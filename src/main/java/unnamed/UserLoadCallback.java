/*
 * Receives the organizer lookup made for the member screen. Only when it succeeded and the screen
 * is not finishing does it hand the first user and the event's member ids to the member adapter
 * and refresh the index titles. The member ids are read from the screen's own launch intent.
 */
package unnamed;

import com.tencent.wework.calendar.controller.CalendarDetailMemberActivity;
import com.tencent.wework.calendar.model.WWCalendarInfo;
import com.tencent.weworklocal.foundation.model.User;

/**
 * The organizer loaded: the member list is filled with the organizer and the event's members.
 */
public class UserLoadCallback implements UserService.UserCallback {

    private final CalendarDetailMemberActivity activity;

    public UserLoadCallback(CalendarDetailMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, User[] users) {
        if (errorCode != 0 || activity.isFinishing()) {
            return;
        }
        WWCalendarInfo info = activity.getIntent().getParcelableExtra("extra_calendar_info");
        // Code 0 from UserService means at least one user was found, so users[0] is present here.
        CalendarDetailMemberActivity.accessMemberAdapter(activity).setMembers(users[0], info.memberIds);
        CalendarDetailMemberActivity.accessRefreshIndexTitles(activity);
    }
}
