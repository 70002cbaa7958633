/*
 * Makes every scrollToPosition put the target row at the top edge of the list, rather than
 * scrolling only until the row becomes visible.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.wework.calendar.controller.CalendarDetailMemberActivity;

/**
 * The member list's layout: a jump to a letter puts its first member at the top.
 */
public class MemberLayoutManager extends LinearLayoutManager {

    public MemberLayoutManager(Context context, CalendarDetailMemberActivity activity) {
        super(context);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }
}
