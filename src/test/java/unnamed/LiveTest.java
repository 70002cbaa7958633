/*
 * Exercises the live-streaming screens on LivePreviewActivity against in-process live and
 * enterprise servers. setUp resets both servers, logs in as the anchor, opens the activity and
 * creates a living whose id the tests reuse. It covers the sign-in and link-mic view models, the
 * audience sign window, the beauty window, the link-mic dialog, the comment editor and the
 * floating view's hand-off of the camera. It also covers the mapping from server encode params to
 * the video encode params. View-model callbacks are posted to the main looper, so most tests idle
 * it before asserting.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.cloud_live.audience.floating.FloatAudienceLiveView;
import com.tencent.wework.cloud_live.audience.views.LiveAudienceCommentEditor;
import com.tencent.wework.cloud_live.audience.views.SignInRoundProgressBar;
import com.tencent.wework.cloud_live.trtc.LivePreviewActivity;
import com.tencent.wework.cloud_live.trtc.widget.floating.FloatLiveView;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.multitalk.data.VoipLifecycle;
import com.tencent.weworklocal.device.Devices;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.server.EnterpriseServer;
import com.tencent.weworklocal.server.LiveServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private LivePreviewActivity activity;
    private long livingId;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Both servers keep state between tests, so they are reset before the login and the new
        // living.
        LiveServer.reset();
        EnterpriseServer.reset();
        login("zhangsan");
        activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        GroupliveCgi.CreateNativeLivingReq req = new GroupliveCgi.CreateNativeLivingReq();
        // livingId is set inside this callback, and every test reads it later, so the call must
        // answer before the test body runs.
        GroupLiveService.getGroupLiveService().CreateLiving(req, (err, errno, config, msg, conf) -> livingId = config.livingId);
    }

    private static void login(String account) {
        Application.getInstance().GetProfileManager().login(
                EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount(account)));
    }

    private int micCount() {
        // A one-element array lets the lambda write the count, which is read right after the call
        // returns.
        int[] count = new int[1];
        GroupLiveService.getGroupLiveService().GetMICMemberInfo(livingId, (e, t, m, rsp) -> count[0] = rsp.memberList.length);
        return count[0];
    }

    @Test
    public void signInIsPublishedQueriedAndSigned() {
        LiveSignInViewModel model = LiveSignInViewModel.getViewModel(activity);
        GroupliveCgi.PublishLivingSignInReq publish = new GroupliveCgi.PublishLivingSignInReq();
        publish.livingId = livingId;
        publish.duration = 30000;
        model.publishLivingSignIn(publish, (result, msg, rsp) -> results.add(rsp.taskId));
        GroupliveCgi.GetLivingSignInTaskInfoReq query = new GroupliveCgi.GetLivingSignInTaskInfoReq();
        query.livingId = livingId;
        model.getLivingSignInTaskInfo(query, (result, msg, rsp) -> results.add(rsp.totalTime));
        // Nothing is reported until the main looper runs, because both answers are posted to it.
        assertTrue(results.isEmpty());
        shadowOf(getMainLooper()).idle();
        // The first published task gets id 1, and its totalTime equals the 30000 ms duration given
        // when it was published.
        assertEquals(List.of(1L, 30000L), results);

        GroupliveCgi.StudentSignInReq sign = new GroupliveCgi.StudentSignInReq();
        sign.livingId = livingId;
        sign.taskId = 1;
        model.studentSignIn(sign, (result, msg, rsp) -> results.add(result));
        // 31 s is past the 30 s duration, so the second sign-in finds the task over and reports a
        // message instead of result 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        model.studentSignIn(sign, (result, msg, rsp) -> results.add(msg));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(1L, 30000L, 0, "The sign-in task is over"), results);

        model.saveSignInTaskId(1);
        // A second getViewModel call for the same activity sees the saved task id.
        assertTrue(LiveSignInViewModel.getViewModel(activity).checkSignInTaskId(1));
        assertFalse(model.checkSignInTaskId(2));
    }

    @Test
    public void linkMicSendsEachOperation() {
        LinkMicViewModel model = LinkMicViewModel.getViewModel(activity);
        GroupliveCgi.MICMember lisi = new GroupliveCgi.MICMember();
        lisi.id = 1688850002L;
        // Null callbacks are allowed; micCount then reads the member list kept by the server.
        model.startMic(lisi, livingId, null);
        assertEquals(1, micCount());
        model.kickMic(lisi, livingId, null);
        assertEquals(0, micCount());
        model.startMic(lisi, livingId, null);
        // endLiveMic takes the member off the mic just as kickMic does, so the count is back to 0.
        model.endLiveMic(lisi, livingId, null);
        assertEquals(0, micCount());

        // Once a non-anchor user is logged in, startMic is refused with a message, while stopMic
        // still answers with result 0.
        login("lisi");
        model.startMic(lisi, livingId, (result, err, msg, rsp) -> results.add(msg));
        model.stopMic(lisi, livingId, (result, err, msg, rsp) -> results.add(result));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("Only the anchor controls the mic", 0), results);
    }


    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInWindowShowsTeacherTimeAndSigningIn() {
        // 15000 ms left of 60000 ms shows "15 s left", and the bar's progress is the elapsed time,
        // 60000 − 15000 = 45000.
        AudienceSignWindow window = new AudienceSignWindow(activity)
                .setupWindow(15000, 60000, w -> results.add("signed")).show();
        window.setTeacherInfo(EnterpriseServer.toUserInfo(EnterpriseServer.get().findAccount("zhangsan")));
        assertEquals("Zhang San", text(R.id.teacherNameTxt));
        assertEquals("15 s left", text(R.id.leftTimeTxt));
        assertEquals(45000, ((SignInRoundProgressBar) activity.findViewById(R.id.progressBar)).getProgress());

        activity.findViewById(R.id.signInBtnContainer).performClick();
        assertEquals(List.of("signed"), results);
        // Marking the sign-in as over shows both the check mark and the over text.
        window.setSignInOver(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signInCheckView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signInOverTxt).getVisibility());
        window.dismiss();

        // With 0 ms left the button reads that the sign-in is over and the time text is hidden,
        // even though setSignInOver gets false.
        new AudienceSignWindow(activity).setupWindow(0, 60000, null).show().setSignInOver(false);
        assertEquals("The sign-in is over", text(R.id.signInBtn));
        assertEquals(View.GONE, activity.findViewById(R.id.leftTimeTxt).getVisibility());
    }

    @Test
    public void beautyButtonOpensTheWindowAndItsBarsReport() {
        int before = content().getChildCount();
        // The beauty window is added as a new child of the content view, which is how the tests
        // tell it is open.
        activity.findViewById(R.id.top_bar_right_button4).performClick();
        assertEquals(before + 1, content().getChildCount());
        ((SeekBar) activity.findViewById(R.id.skinBar)).setProgress(60);
        ((SeekBar) activity.findViewById(R.id.whiteBar)).setProgress(70);
        ((SeekBar) activity.findViewById(R.id.ruddinessBar)).setProgress(30);
        // Each bar writes its progress straight into the BeautySettings singleton.
        assertEquals(60, BeautySettings.getInstance().getSmoothingValue());
        assertEquals(70, BeautySettings.getInstance().getWhiteningValue());
        assertEquals(30, BeautySettings.getInstance().getRuddinessValue());
        activity.findViewById(R.id.close_btn).performClick();
        assertEquals(before, content().getChildCount());

        activity.findViewById(R.id.top_bar_right_button4).performClick();
        // A click inside the window does not close it; only a click on the added child itself, the
        // outer layer, does.
        activity.findViewById(R.id.beautyWindow).performClick();
        assertEquals(before + 1, content().getChildCount());
        content().getChildAt(before).performClick();
        assertEquals(before, content().getChildCount());
    }

    @Test
    public void linkMicButtonsReachTheAction() {
        LinkMicApplyDialog dialog = new LinkMicApplyDialog(activity).setButtons("Refuse", "Accept", "Later",
                new LinkMicApplyDialog.LinkMicApplyDialogAction() {
                    public void onCancel(LinkMicApplyDialog d) { results.add("cancel"); }
                    public void onConfirm(LinkMicApplyDialog d) { results.add("confirm"); }
                    public void onCenter(LinkMicApplyDialog d) { results.add("center"); }
                }).show();
        assertEquals("Accept", text(R.id.confirmBtn));
        activity.findViewById(R.id.cancelBtn).performClick();
        activity.findViewById(R.id.confirmBtn).performClick();
        activity.findViewById(R.id.centerBtn).performClick();
        assertEquals(List.of("cancel", "confirm", "center"), results);
        // The dialog stays open after each button; it only forwards the click to the action.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void commentEditorSendsNonEmptyTextAndClears() {
        LiveAudienceCommentEditor editor = new LiveAudienceCommentEditor(activity, null);
        editor.setCommentListener(new LiveAudienceCommentEditor.CommentListener() {
            public void onSendComment(CharSequence comment) { results.add(comment.toString()); }
            public void onEditorClick(EmojiconEditText input, boolean show) { results.add("click"); }
        });
        EmojiconEditText input = editor.findViewById(R.id.editor_main_input);
        // With empty input, neither the send action nor the Enter key calls the listener.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(results.isEmpty());

        input.setText("Hello");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent comment clears the input, and Enter sends in the same way as the send action.
        assertEquals("", input.getText().toString());
        input.setText("Bye");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("", input.getText().toString());
        assertEquals(List.of("Hello", "Bye"), results);
    }

    @Test
    public void floatingViewRefreshesMovesAndGivesTheCameraToAMeeting() {
        LiveViewCreator creator = new LiveViewCreator();
        // Set up as anchor with true, the creator gives the anchor floating view.
        creator.setup(510001L, "anchor", true);
        FloatLiveView view = creator.createView(activity);
        view.setY(300);
        content().addView(view);
        shadowOf(getMainLooper()).idle();
        // The view moves itself back to y 0 after it is attached and laid out.
        assertEquals(0f, view.getY(), 0f);
        assertEquals("Live", ((TextView) view.getChildAt(0)).getText().toString());

        // When a meeting starts, the anchor view releases the camera and shows that it is paused;
        // when the meeting stops, the camera opens again.
        LifecycleDispatcher.dispatch(VoipLifecycle.Event.ON_START);
        shadowOf(getMainLooper()).idle();
        assertFalse(Devices.CAMERA.isOpen());
        assertEquals("Camera paused", ((TextView) view.getChildAt(0)).getText().toString());
        LifecycleDispatcher.dispatch(VoipLifecycle.Event.ON_STOP);
        assertTrue(Devices.CAMERA.isOpen());
        content().removeView(view);

        creator.setup(510001L, "viewer", false);
        FloatLiveView audience = creator.createView(activity);
        // A viewer set up with false gets the audience view, which leaves the camera open when a
        // meeting starts.
        assertTrue(audience instanceof FloatAudienceLiveView);
        content().addView(audience);
        LifecycleDispatcher.dispatch(VoipLifecycle.Event.ON_START);
        assertTrue(Devices.CAMERA.isOpen());
        content().removeView(audience);
    }

    /**
     * Bitrate 900 and fps 20 are fixed here, so the tests can see which fields the conversion
     * keeps from the server.
     */
    private static GroupliveCgi.LiveTRTCEncodeParam server(int resolution) {
        GroupliveCgi.LiveTRTCEncodeParam param = new GroupliveCgi.LiveTRTCEncodeParam();
        param.videoResolution = resolution;
        param.videoBitrate = 900;
        param.videoFps = 20;
        return param;
    }

    @Test
    public void listedResolutionIsKeptOtherGetsTheFixedPairNoneTheDefaults() {
        // Resolution 108 is kept as given, along with the server bitrate, and the resolution mode
        // comes out as 1.
        TRTCCloudDef.TRTCVideoEncParam kept = LiveParamUtil.INSTANCE.convertToTrtcParam(server(108), true);
        assertEquals(108, kept.videoResolution);
        assertEquals(900, kept.videoBitrate);
        assertEquals(1, kept.videoResolutionMode);

        // 999 is not kept: it becomes resolution 112 with bitrate 1600, while fps 20 still comes
        // from the server.
        TRTCCloudDef.TRTCVideoEncParam high = LiveParamUtil.INSTANCE.convertToTrtcParam(server(999), true);
        assertEquals(112, high.videoResolution);
        assertEquals(1600, high.videoBitrate);
        assertEquals(20, high.videoFps);
        // With both flags false, the full conversion gives resolution 5, bitrate 200 and mode 0.
        TRTCCloudDef.TRTCVideoEncParam normal = LiveParamUtil.INSTANCE.convertToTrtcParamFull(server(999), false, false);
        assertEquals(5, normal.videoResolution);
        assertEquals(200, normal.videoBitrate);
        assertEquals(0, normal.videoResolutionMode);

        // With no server params, the result matches TrtcParamProvider's normal param for true.
        TRTCCloudDef.TRTCVideoEncParam none = LiveParamUtil.INSTANCE.convertToTrtcParam(null, false);
        assertEquals(TrtcParamProvider.getNormalParam(true).videoResolution, none.videoResolution);
        assertEquals(TrtcParamProvider.getNormalParam(true).videoBitrate, none.videoBitrate);
    }
}
