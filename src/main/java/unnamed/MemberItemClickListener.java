/*
 * Opens ContactDetailActivity for the tapped row's user. The user comes from the data argument, so
 * that argument must be a User or the cast fails.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.calendar.controller.CalendarDetailMemberActivity;
import com.tencent.wework.contact.controller.ContactDetailActivity;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.contact.views.ContactListItemView;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.model.User;

/**
 * A tapped member of an event opens the member's detail.
 */
public class MemberItemClickListener implements ContactListItemView.OnItemViewClickListener {

    private final CalendarDetailMemberActivity activity;

    public MemberItemClickListener(CalendarDetailMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemViewClick(View view, int position, Object data) {
        // The add type, the -1, the scene and the empty Params are fixed values, passed the same
        // way for every member.
        ContactDetailActivity.start(activity, (User) data, new FriendsAddManager.FriendAddType(0), -1,
                ContactDetailActivity.class, new UserSceneType(4, 0L), new ContactDetailActivity.Params(), null);
    }
}
