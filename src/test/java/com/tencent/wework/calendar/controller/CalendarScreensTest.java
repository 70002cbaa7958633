/*
 * Drives the calendar detail and member screens against the in-process calendar server, logged in
 * before every test with the fixture account. The tests read texts and visibility off view trees
 * that Robolectric builds for real. They click through join, decline, share and delete, then check
 * both the screen and the stored calendar. Event 1 carries an invite, while event 2 shows none and
 * can be shared and deleted.
 */
package com.tencent.wework.calendar.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jsnx.wechat.R;
import com.tencent.wework.calendar.model.CalendarService;
import com.tencent.wework.calendar.model.WWCalendarInfo;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.CalendarServer;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    @Before
    public void login() {
        // Resetting first restores the server's events, so a join or delete made in one test does
        // not carry into the next.
        CalendarServer.reset();
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
    }

    private static CalendarDetailActivity open(long id) {
        // createIntent needs a context, so a bare Activity is set up to supply one.
        Intent intent = CalendarDetailActivity.createIntent(Robolectric.setupActivity(Activity.class), CalendarService.getCalendar(id));
        return Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void detailShowsTheEventAndTheInvite() {
        CalendarDetailActivity detail = open(1);
        assertEquals("Quarterly review", text(detail, R.id.subject));
        assertEquals("Organizer: Li Si", text(detail, R.id.creator));
        assertTrue(text(detail, R.id.time_interval).contains("10:00"));
        assertEquals("Reminder 15 minutes before", text(detail, R.id.reminder_content));
        // startsWith checks only the count and the first two names of the member summary.
        assertTrue(text(detail, R.id.member_box).startsWith("6 members: Zhang San, Wang Wu"));
        assertEquals("Bring the sales figures.", text(detail, R.id.remark_content));
        assertEquals("Li Si invited you", text(detail, R.id.invite_info_desc));
        // This raw id is the view that the delete step below clicks on event 2; on an invited
        // event it must stay hidden while the invite and the join button show.
        assertTrue(shown(detail, R.id.invite_info) && shown(detail, R.id.join_btn) && !shown(detail, 2131363479));

        detail.findViewById(R.id.member_box).performClick();
        // The click is checked only through the intent it starts; the member screen gets its own
        // test below.
        Intent members = shadowOf(detail).getNextStartedActivity();
        assertEquals(CalendarDetailMemberActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(1, ((WWCalendarInfo) members.getParcelableExtra("extra_calendar_info")).id);
    }

    @Test
    public void joinRejectDeleteAndShare() {
        // Each answer starts from a fresh server and screen, so joining and declining do not build
        // on each other's stored answer.
        for (int id : new int[]{R.id.join_btn, R.id.reject_btn}) {
            CalendarServer.reset();
            CalendarDetailActivity detail = open(1);
            detail.findViewById(id).performClick();
            // Idling runs the work the click queued on the main looper before the tag is read.
            shadowOf(getMainLooper()).idle();
            boolean join = id == R.id.join_btn;
            assertEquals(join ? "Joined" : "Declined", text(detail, R.id.tag));
            assertTrue(!shown(detail, R.id.invite_info) && !shown(detail, R.id.join_btn));
            // Reading myAnswer back from the service proves the click changed the stored event,
            // not just the screen.
            assertEquals(join ? 1 : 2, CalendarService.getCalendar(1).myAnswer);
        }

        CalendarDetailActivity own = open(2);
        assertTrue(shown(own, R.id.secret) && !shown(own, R.id.invite_info) && !shown(own, R.id.remark_box));
        // This raw id starts sharing: a chooser is expected whose inner intent carries text
        // starting with the event's name.
        own.findViewById(2131366909).performClick();
        Intent share = shadowOf(own).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Team lunch"));

        own.findViewById(2131363479).performClick();
        shadowOf(getMainLooper()).idle();
        // After deletion the screen swaps its content for the deleted view, and the service no
        // longer finds event 2.
        assertTrue(shown(own, R.id.calendar_info_delete_view) && !shown(own, R.id.content_box));
        assertNull(CalendarService.getCalendar(2));
    }

    @Test
    public void memberListJumpsToALetterAndBackCloses() {
        Intent intent = CalendarDetailMemberActivity.createIntent(Robolectric.setupActivity(Activity.class), CalendarService.getCalendar(1));
        CalendarDetailMemberActivity screen = Robolectric.buildActivity(CalendarDetailMemberActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // A height of only 240 pixels keeps all seven rows from fitting, so jumping to a letter
        // can actually scroll row 3 to the top.
        layout(root);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // One item more than the six members counted on the detail screen, with the organizer in
        // row 0, as the next assertion shows.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("Li Si", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.tv_main)).getChildAt(0)).getText().toString());

        View index = screen.findViewById(R.id.group_member_list_index_list);
        // The touch lands at half the index height, e.g. y 100 for an index 200 pixels tall, and
        // is expected to pick the section that starts at row 3.
        float y = index.getHeight() * 2.5f / 5;
        long now = SystemClock.uptimeMillis();
        // Selecting the letter relies on ACTION_DOWN alone; no move or up event follows.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Laying out again applies the scroll the touch asked for before the visible positions are
        // read.
        layout(root);
        assertEquals(3, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("C", ((TextView) list.getChildAt(0).findViewById(R.id.item_header)).getText().toString());

        // The top bar's left button finishes the screen directly.
        screen.findViewById(R.id.top_bar_left_button).performClick();
        assertTrue(screen.isFinishing());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 240);
    }
}
