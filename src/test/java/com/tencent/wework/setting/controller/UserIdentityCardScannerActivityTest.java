/*
 * Robolectric tests for the ID card capture screen. The JpegCamera shadow replaces takePicture so
 * the shutter hands real JPEG bytes to the jpeg callback. open grants camera permission, registers
 * a camera only on request, and starts the activity with a from-type extra that chooses the hint
 * text. One test cycles the flash and takes a picture; the other starts without a camera to reach
 * the error dialog.
 */
package com.tencent.wework.setting.controller;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UserIdentityCardScannerActivityTest.JpegCamera.class)
public class UserIdentityCardScannerActivityTest {

    // A camera whose shutter gives a real JPEG.
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // A blank 40x30 bitmap compressed as JPEG at quality 90 gives valid image bytes. The
            // shutter and raw callbacks are never called, and the Camera argument is passed as
            // null.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    private UserIdentityCardScannerActivity open(int type, boolean camera) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        if (camera) {
            // With no camera info registered, opening the camera fails, which the error test
            // relies on.
            ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIdentityCardScannerActivity.class)
                .putExtra("extra_key_from_type", type);
        return Robolectric.buildActivity(UserIdentityCardScannerActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheHintCyclesTheFlashAndReturnsThePicture() {
        UserIdentityCardScannerActivity activity = open(3, true);
        assertEquals("Place the back inside the frame",
                ((TextView) activity.findViewById(R.id.text_detail)).getText().toString());

        View flash = activity.findViewById(R.id.flash_button);
        flash.performClick();
        // Each click moves flash to the next mode in the order auto, on, off.
        assertEquals("auto", activity.flashMode);
        flash.performClick();
        assertEquals("on", activity.flashMode);
        flash.performClick();
        assertEquals("off", activity.flashMode);

        activity.findViewById(R.id.btn_take_pic).performClick();
        // Idling lets the picture callback save the file and set the result before they are
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("extra_key_picture_saved_uri");
        // A path ending in .jpg that points to a non-empty file shows the JPEG bytes were written
        // to disk.
        assertTrue(path.endsWith(".jpg") && new File(path).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCameraThatCannotOpenShowsTheErrorAndCancelCloses() {
        UserIdentityCardScannerActivity broken = open(2, false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(broken.getString(R.string.login_scan_open_camera_error), shadowOf(dialog).getMessage().toString());
        // Confirming the open-camera error dialog finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(broken.isFinishing());

        UserIdentityCardScannerActivity activity = open(2, true);
        activity.findViewById(R.id.btn_cancle).performClick();
        assertTrue(activity.isFinishing());
    }
}
