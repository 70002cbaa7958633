/*
 * Drives the face-recognition fragment inside its record activity and checks its tips, its retry
 * button and the exit codes sent to VerifyService listeners. Setup fakes a back and a front
 * camera, resets the singleton, opens the activity, then opens the camera and starts the preview
 * directly. Each frame() call sends one preview frame, bright or dark, and then advances the main
 * looper, which moves the fragment's timed states forward. Every test shares this order: reset and
 * register, open the activity, open the camera, start the preview.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.setting.controller.IdentityRecognitionRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdentityRecognitionFragmentTest {

    /**
     * Codes sent to the VerifyService listener; empty means the flow has not ended yet.
     */
    private final List<Integer> exitCodes = new ArrayList<>();
    private IdentityRecognitionRecordActivity activity;
    private IdentityRecognitionFragment fragment;

    @Before
    public void open() {
        // Camera 0 keeps its default facing and camera 1 is marked front-facing, so the fragment
        // has a front camera to choose.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        // VerifyService is a singleton, so each test clears the state and listeners that earlier
        // tests left behind.
        VerifyService.getInstance().resetState();
        VerifyService.getInstance().setNameAndIdCard("Zhang San", "11010519900307101X");
        VerifyService.getInstance().addListener((code, subCode) -> exitCodes.add(code));
        activity = Robolectric.buildActivity(IdentityRecognitionRecordActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        fragment = (IdentityRecognitionFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The SDK's licence check stays in force: its stand-in refuses every licence, so the
        // check closes at once, cancelled. What follows starts behind the check, where the SDK
        // opens the camera and starts its preview.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        SurfaceView preview = activity.findViewById(R.id.yt_live_detection_preview);
        // Called by hand because the flow that normally opens the camera is not reached in this
        // setup.
        fragment.openCamera();
        fragment.startPreview(preview.getHolder());
    }

    // Gives the camera a frame, then lets the given time pass.
    private void frame(boolean light, long millis) {
        byte[] data = new byte[64];
        // Every byte is 90 for a light frame and 0 for a dark one; the fragment tells the two
        // apart by this.
        Arrays.fill(data, (byte) (light ? 90 : 0));
        // The callback goes to the camera the fragment opened, so openCamera must have run first.
        shadowOf(fragment.mOpenedCamera).invokePreviewCallback(data);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String tip() {
        return fragment.mFaceCommandTv.getText().toString();
    }

    @Test
    public void movesThroughItsStatesAndSucceedsWithTheSuccessCode() {
        assertTrue(exitCodes.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.present_view).getVisibility());
        // 500 ms after the first light frame, the intro view is hidden and the tip asks the user
        // to keep their face in the circle.
        frame(true, 500);
        assertEquals(View.GONE, activity.findViewById(R.id.present_view).getVisibility());
        assertEquals("Keep your face inside the circle", tip());

        // A second light frame 150 ms later moves the fragment on to comparing.
        frame(true, 150);
        assertEquals("Comparing your face…", tip());
        // 300 ms more is enough for the comparison to pass, yet no exit code has been sent at this
        // point.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Face verification passed", ((TextView) activity.findViewById(R.id.present_info)).getText().toString());
        assertTrue(exitCodes.isEmpty());

        // The success code reaches the listener only after a further second, and it is sent
        // exactly once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(VerifyService.RESULT_SUCCESS), exitCodes);
    }

    @Test
    public void aFailureOffersRetryAndTheNextFailureEndsWithTheFailureCode() {
        VerifyRequest request = new VerifyRequest();
        request.forceJump = true;
        // The request has to be set before the frames, since the failure below happens while this
        // request is current.
        VerifyService.getInstance().setRequest(request);
        frame(true, 500);
        // A dark frame after a light one makes the attempt fail with the no-face tip, and the
        // retry button appears.
        frame(false, 500);
        assertEquals("No face was seen. Face the camera in good light.", tip());
        assertEquals(View.VISIBLE, fragment.retryTextView.getVisibility());

        // The retry restarts the attempt: after 500 ms the first tip is back and the button is
        // gone again.
        fragment.retryTextView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Keep your face inside the circle", tip());
        assertEquals(View.GONE, fragment.retryTextView.getVisibility());

        // A second failure ends the flow with one failure code and no second retry.
        frame(false, 1000);
        assertEquals(Arrays.asList(VerifyService.RESULT_FAILURE), exitCodes);
    }
}
