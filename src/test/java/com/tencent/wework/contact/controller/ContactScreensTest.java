/*
 * Exercises the contact screens for a logged-in user. The login step resets ContactServer, logs
 * the zhangsan account in and builds a FavoriteContactListActivity as host. The next helper takes
 * the intent that host started last, checks its target class and builds that activity, so tests
 * move host forward whenever a different screen starts the following one. Results between screens
 * are passed by hand: the request intent is peeked before next consumes it, then fed back with
 * receiveResult together with the result code the child set. The last two tests check contact
 * views on their own and ContactServer's friend-request rules directly.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonShowHeadActivity;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.contact.views.ContactListItemView;
import com.tencent.wework.contact.views.ContactSummaryView;
import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;
import com.tencent.wework.friends.controller.WechatFriendAddVerifyActivity;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.server.ContactServer;
import com.tencent.weworklocal.server.EnterpriseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ContactItemHolder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    /**
     * The activity whose started intents next reads. Tests replace it as they move deeper into a
     * flow.
     */
    private Activity host;

    @Before
    public void login() {
        ContactServer.reset();
        Application.getInstance().GetProfileManager().login(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        // The favorites screen is only a starting context here, except where a test builds its
        // own.
        host = Robolectric.buildActivity(FavoriteContactListActivity.class).setup().get();
    }

    /**
     * Looks users up by vid through ContactService, which answers null for an unknown vid.
     */
    private static User user(long vid) {
        return ContactService.getService().getUser(vid);
    }

    /**
     * Consumes host's next started intent, fails if that intent targets another class, and then
     * builds and idles the target so it is ready to use.
     */
    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void externalDetailOpensSettingsAndAddFriendAndShowsTheRefusal() {
        // Started with a null user, the detail screen opens nothing.
        ExternalWechatContactDetailActivity.start(host, null, null, 101, 1, new UserSceneType(0, 0L));
        assertNull(shadowOf(host).getNextStartedActivity());

        ExternalWechatContactDetailActivity.start(host, user(7881300003L), null, 101, 1, new UserSceneType(0, 0L));
        ExternalWechatContactDetailActivity detail = next(ExternalWechatContactDetailActivity.class);
        // From here on the detail screen is the one starting activities, so next must read its
        // queue.
        host = detail;
        assertEquals("Bob", text(detail, R.id.contact_summary_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.contact_add_friend_btn).getVisibility());

        detail.findViewById(R.id.top_bar_right_button1).performClick();
        next(ExternalWechatContactDetailSettingActivity.class);

        detail.findViewById(R.id.contact_add_friend_btn).performClick();
        // The peek leaves the intent queued for next, and the same intent is later handed back to
        // the detail as the request of its result.
        Intent request = shadowOf(detail).peekNextStartedActivity();
        WechatFriendAddVerifyActivity verify = next(WechatFriendAddVerifyActivity.class);
        verify.findViewById(R.id.friend_add_verify_send).performClick();
        shadowOf(getMainLooper()).idle();
        // Sending on the verify screen sets result code 3.
        assertEquals(3, shadowOf(verify).getResultCode());
        // Result code 3 with the default add type shows an alert titled with the privacy-card
        // refusal string.
        shadowOf(detail).receiveResult(request, 3, null);
        assertEquals(detail.getString(R.string.add_wx_contact_reject_for_privacy_card),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // With mFriendAddType.mType set to 4, the same result code 3 shows a "Sending failed"
        // toast instead. The outcome therefore depends on the add type as well as on the code.
        detail.mFriendAddType.mType = 4;
        shadowOf(detail).receiveResult(request, 3, null);
        assertEquals("Sending failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowFriendRowsOnlyForAFriend() {
        for (long vid : new long[]{7881300001L, 7881300003L}) {
            // 7881300001 is treated as a friend and 7881300003 is not. Star and blacklist rows
            // appear only for the friend, while remark and share stay hidden and delete stays
            // shown for both.
            boolean friend = vid == 7881300001L;
            ExternalWechatContactDetailSettingActivity.start(host, 0, user(vid), null, 4, new UserSceneType(0, 0L), null);
            ExternalWechatContactDetailSettingActivity settings = next(ExternalWechatContactDetailSettingActivity.class);
            assertEquals(friend, settings.mStarItem.getVisibility() == View.VISIBLE);
            assertEquals(friend, settings.mBlacklistItem.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, settings.mRemarkItem.getVisibility());
            assertEquals(View.GONE, settings.mShareItem.getVisibility());
            assertEquals(View.VISIBLE, settings.mDeleteButton.getVisibility());
        }
    }

    @Test
    public void favoritesListTheStandInsFavorites() {
        // recreate() rebuilds the activity, and the single fragment afterwards shows that
        // recreating it adds no second list fragment.
        FavoriteContactListActivity favorites = Robolectric.buildActivity(FavoriteContactListActivity.class).setup().recreate().get();
        host = favorites;
        shadowOf(getMainLooper()).idle();
        assertEquals(1, favorites.getSupportFragmentManager().getFragments().size());
        RecyclerView list = host.findViewById(R.id.contact_list);
        // The list is measured and laid out by hand at 1080 by 1920 so that its rows are attached
        // as children before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        // The row's title view is a ViewGroup whose first child holds the name.
        assertEquals("Li Si", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.tv_main)).getChildAt(0)).getText().toString());

        // Tapping the third row opens the external WeChat detail for that contact.
        list.getChildAt(2).performClick();
        assertEquals("Amy", text(next(ExternalWechatContactDetailActivity.class), R.id.contact_summary_name));
        favorites.onBackPressed();
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void multiIdentityAddsAndOpensEachIdentity() {
        // The multi-identity screen opens with default Params for user 1688860001 and lists its
        // two identities, each with an "Add" action.
        host.startActivity(FriendAddMultiIdentityActivity.createIntent(host, new FriendAddMultiIdentityActivity.Params(), user(1688860001L)));
        FriendAddMultiIdentityActivity screen = next(FriendAddMultiIdentityActivity.class);
        host = screen;
        assertEquals("Qi Chen – Partner Co", text(screen, R.id.deps_item_1_content_title));
        assertEquals("Chen Qi", text(screen, R.id.deps_item_2_content_title));
        assertEquals("Add", text(screen, R.id.deps_item_1_right_action_add));
        assertEquals("Add", text(screen, R.id.deps_item_2_right_action_add));

        screen.findViewById(R.id.deps_item_1_right_action_add).performClick();
        // Peeked for the same reason as in the detail test: next consumes it, and receiveResult
        // needs it as the request.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        WechatContactSendVerifyActivity verify = next(WechatContactSendVerifyActivity.class);
        verify.findViewById(R.id.friend_add_verify_send).performClick();
        shadowOf(getMainLooper()).idle();
        // Sending from this verify screen sets result code 2, not 3.
        assertEquals(2, shadowOf(verify).getResultCode());
        shadowOf(screen).receiveResult(request, 2, null);
        // After result code 2 the first identity's action reads "Invite sent", and the user's
        // extra WeChat attribute is 6.
        assertEquals("Invite sent", text(screen, R.id.deps_item_1_right_action_add));
        assertEquals(6, user(1688860001L).getExtraWechatAttribute());

        // The first identity row opens WechatContactInfoActivity, and the second opens
        // ContactDetailActivity.
        screen.findViewById(R.id.deps_item_1_warp).performClick();
        assertEquals("Qi Chen", text(next(WechatContactInfoActivity.class), R.id.contact_summary_name));
        screen.findViewById(R.id.deps_item_2_warp).performClick();
        assertEquals("Chen Qi", text(next(ContactDetailActivity.class), R.id.contact_summary_name));
    }

    @Test
    public void contactRowShowsWhatIsSetAndPassesTaps() {
        ContactListItemView row = new ContactListItemView(host);
        // The holder wraps the row view and fills it through its setters, which the asserts then
        // read back from the row.
        ContactItemHolder holder = new ContactItemHolder(row);
        holder.setTitle("Li Si", "@WeChat", R.color.contact_wechat_tag_color);
        holder.setDetailText("Sales");
        holder.setDetailForTag(new ArrayList<>(Arrays.asList("VIP", "Beijing")));
        holder.setActionText("Add", null);
        holder.setActionButton(true, null, null);
        holder.setItemChecked(true);
        assertEquals("Li Si", ((TextView) ((ViewGroup) holder.titleView).getChildAt(0)).getText().toString());
        assertEquals("Sales", ((TextView) row.findViewById(R.id.tv_detail)).getText().toString());
        // Each tag string becomes one child of the tag container, so two tags give two children.
        assertEquals(2, ((TextViewsAutoNewLineGroup) row.findViewById(R.id.custom_tag_list_container)).getChildCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_action_text).getVisibility());
        // Checking the item marks select_cb as selected, which is what is asserted instead of a
        // checked state.
        assertTrue(row.findViewById(R.id.select_cb).isSelected());

        Object[] clicked = new Object[1];
        row.setItemData("data");
        // A tap on the photo reaches the item listener with the data set on the row.
        row.setOnItemViewClickListener((v, position, data) -> clicked[0] = data);
        holder.mPhotoView.performClick();
        assertEquals("data", clicked[0]);

        ContactSummaryView summary = new ContactSummaryView(host, null);
        // The summary is created on host, so the head screen its avatar tap starts shows up in
        // host's queue.
        summary.setData("Li Si", "head://1688850002", null);
        summary.findViewById(R.id.contact_summary_head).performClick();
        assertEquals("Li Si", text(next(CommonShowHeadActivity.class), R.id.show_head_text));

        MultiDepartmentSelectItemView bar = new MultiDepartmentSelectItemView(host, null);
        // The bar becomes host's content so that it sits in a window before items are added and
        // animated.
        host.setContentView(bar);
        bar.addSelectItem(new ContactItem(1, 10L, "Sales"));
        // Adding an equal item a second time leaves a single chip, so duplicates are not added.
        bar.addSelectItem(new ContactItem(1, 10L, "Sales"));
        shadowOf(getMainLooper()).idle();
        ViewGroup chosen = MultiDepartmentSelectItemView.getSelectedContainer(bar);
        assertEquals(1, chosen.getChildCount());
        assertEquals("Sales", ((TextView) chosen.getChildAt(0)).getText().toString());
        // Tapping a chip starts a ScaleAnimation. After 500 ms of looper time the chip is gone and
        // the selection is empty.
        chosen.getChildAt(0).performClick();
        assertTrue(chosen.getChildAt(0).getAnimation() instanceof ScaleAnimation);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, chosen.getChildCount());
        assertTrue(bar.getSelectedItems().isEmpty());
    }

    @Test
    public void paramsSurviveAParcelAndRefusedRequestsLeaveNoInvite() {
        FriendAddMultiIdentityActivity.Params params = new FriendAddMultiIdentityActivity.Params();
        params.isFromWxList = true;
        params.mSourceType = 126;
        params.searchKey = "qi";
        params.showCardInfo = true;
        // setDataPosition(0) rewinds the parcel after writing, without which createFromParcel
        // would read from the end.
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FriendAddMultiIdentityActivity.Params read = FriendAddMultiIdentityActivity.Params.CREATOR.createFromParcel(parcel);
        // isNetWorkSearch was never set and must read back false, while the three fields that were
        // set survive.
        assertTrue(read.isFromWxList && read.showCardInfo && !read.isNetWorkSearch);
        assertEquals(126, read.mSourceType);
        assertEquals("qi", read.searchKey);

        // A request with source 103 is refused and leaves the user's extra attribute at 0. Source
        // 4 succeeds and sets it to 6, yet the user is still not a friend, because a sent request
        // is not an accepted one.
        assertEquals(ContactServer.ERR_REFUSED, ContactServer.get().sendFriendRequest(1688850001L, 7881300003L, 103));
        assertEquals(0, user(7881300003L).getExtraAttribute());
        assertEquals(ContactServer.OK, ContactServer.get().sendFriendRequest(1688850001L, 7881300003L, 4));
        assertEquals(6, user(7881300003L).getExtraAttribute());
        assertFalse(ContactService.getService().isFriend(7881300003L));
        // An unknown vid gives null.
        assertSame(null, ContactService.getService().getUser(42L));
    }
}
