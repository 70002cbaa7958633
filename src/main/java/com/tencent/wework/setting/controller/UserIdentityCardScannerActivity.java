/*
 * Runs a full-screen camera screen that overlays an ID-card or face outline on the live preview,
 * captures a photo, crops it to that outline and saves it as a JPEG whose path is returned to the
 * caller. initData reads the intent extras and requests camera permission. The permission and
 * listener helper classes reach the private camera and flash methods through the static access
 * methods. onPictureTaken decodes and crops the shot, then posts it to mHandler on the main
 * looper. saveAndUploadPhoto writes the file and finishes with RESULT_OK. cameraController is
 * shared by all camera calls; it is null until startCamera succeeds and again after stopCamera, so
 * each use checks it first.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.camera.CaptureView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.R;

import java.io.File;

import unnamed.PermissionUtil;
import unnamed.DebugLog;
import unnamed.CameraController;
import unnamed.CameraCallback;
import unnamed.DialogUtil;
import unnamed.ImageRotator;
import unnamed.StringUtil;
import unnamed.ImageSaver;
import unnamed.ToastUtil;
import unnamed.ContactListUtils;
import unnamed.AppLog;
import unnamed.AndroidUtil;
import unnamed.CancelClickListener;
import unnamed.FlashClickListener;
import unnamed.CaptureCallbackImpl;
import unnamed.PermissionCallbackImpl;
import unnamed.DialogCancelListener;
import unnamed.UiHandler;
import unnamed.ActivityPermissionCallback;

/**
 * Implements CameraCallback, so the controller built in startCamera reports shutter, focus and
 * picture events back to this activity.
 */
public class UserIdentityCardScannerActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickedListener, CameraCallback {
    private TextView cancelButton;
    private View takePicButton;
    private CameraController cameraController;
    private Button flashButton;
    /**
     * Holds the last requested flash mode; startCamera applies it again so a reopened camera keeps
     * the user's choice.
     */
    public String flashMode = "off";
    /**
     * Guards creation and release of cameraController in stopCamera, which runs from back, destroy
     * and restart paths.
     */
    private Object lock = new Object();
    private PowerManager.WakeLock wakeLock = null;

    private CaptureView captureView;
    protected ImageView idCardImage;
    protected TextView detailText;
    RelativeLayout captureContainer;

    /**
     * Intent extra keys read in initData.
     */
    static public class Extras {
        static public String extraFromType = "extra_key_from_type";
        static public String extraFrontCameraFirst = "extra_key_is_front_camera_first";
    }

    /**
     * Defaults to 1, which matches no case in updateHintByType, so the layout's default hint and
     * image stay in place.
     */
    protected int mFromType = 1;
    private boolean frontCameraFirst;
    protected TopBarView mTopBarView;
    private final Handler mHandler = new UiHandler(this, Looper.getMainLooper());

    /**
     * Returns null for a null context. The front-camera extra is not set here, so frontCameraFirst
     * stays false for intents built this way.
     */
    public static Intent createIntent(Activity context, int fromType) {
        if (context == null) {
            return null;
        }
        final Intent intent = new Intent(context, UserIdentityCardScannerActivity.class);
        intent.putExtra(Extras.extraFromType, fromType);

        intent.putExtra("popupAnimation", true);
        return intent;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void bindView() {
        super.bindView();
        
        mTopBarView = findViewById(R.id.topbar);

        takePicButton = findViewById(com.jsnx.wechat.R.id.btn_take_pic);
        idCardImage = findViewById(com.jsnx.wechat.R.id.idcard);
        detailText = findViewById(com.jsnx.wechat.R.id.text_detail);
        cancelButton = findViewById(com.jsnx.wechat.R.id.btn_cancle);
        captureContainer = findViewById(com.jsnx.wechat.R.id.id_capture_container);
        flashButton = findViewById(com.jsnx.wechat.R.id.flash_button);
    }

    @Override
    public void initView() {
        super.initView();
        takePicButton.setOnClickListener(this);
        idCardImage.setOnClickListener(this);

        findViewById(com.jsnx.wechat.R.id.face_mask).setOnClickListener(this);

        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, null);
        mTopBarView.setOnButtonClickedListener(this);
        updateHintByType(mFromType);

        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        // The flash button may be missing from the layout; setFlashMode checks for the same null.
        if (null != this.flashButton) {
            this.flashButton.setOnClickListener(new FlashClickListener(this));
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Sets the content view directly instead of returning an inflated view.
        setContentView(com.jsnx.wechat.R.layout.user_identity_card_scanner_layout);

        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        if (getIntent() != null) {
            mFromType = getIntent().getIntExtra(Extras.extraFromType, 1);
            // Uses the field's current value, false by default, when the extra is absent.
            frontCameraFirst = getIntent().getBooleanExtra(Extras.extraFrontCameraFirst, frontCameraFirst);
        }

        this.captureView = findViewById(com.jsnx.wechat.R.id.capture_view);
        this.captureView.setCaptureCallback(new CaptureCallbackImpl(this));

        // The camera is not opened here; it is started only after the permission callback runs.
        PermissionUtil.requestPermission(this, new PermissionCallbackImpl(this));
    }
    
    /**
     * Takes a screen-bright lock only when none is held, with a 10-minute timeout so the screen
     * cannot stay on indefinitely.
     */
    public void acquireWakeLock(Context context) {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Scan Lock");
                wakeLock.acquire(10 * 60 * 1000L /* 10 minutes */);
            }
        }
    }
    
    public void releaseWakeLock() {
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // Cleared even when the lock had already expired, so the next onResume creates a fresh
        // lock.
        wakeLock = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        ContactListUtils.setActive(true);
        acquireWakeLock(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    private void releaseResource() {
        stopCamera();
    }

    @Override
    public void onBackClick() {
        releaseResource();
        super.onBackClick();
    }

    @Override
    public void onDestroy() {
        releaseResource();

        super.onDestroy();
    }

    /**
     * Builds a new controller sized to the screen and current display rotation. A negative result
     * from openCamera shows an error dialog and returns false, leaving the failed controller in
     * the field.
     */
    private boolean startCamera(boolean frontCamFirst) {
        cameraController = new CameraController(this, AndroidUtil.getScreenWidth(), AndroidUtil.getScreenHeight(), getWindowManager().getDefaultDisplay().getRotation());

        int ret = cameraController.openCamera(this, frontCamFirst);
        if (ret < 0) {
            DialogUtil.showDialog(this, null, AndroidUtil.getString(R.string.login_scan_open_camera_error), AndroidUtil.getString(R.string.common_ok), null, new DialogCancelListener(this));
            return false;
        }

        cameraController.setCaptureView(captureView);
        cameraController.startPreview();

        // Pushes the stored flash mode to the new camera and updates the button icon to match.
        this.setFlashMode(this.flashMode);
        return true;
    }

    /**
     * Exceptions during stop or release are only logged. The field is nulled regardless, so later
     * take-picture and focus calls do nothing.
     */
    private void stopCamera() {
        synchronized (lock) {
            if (cameraController != null) {
                try {
                    cameraController.stopCapture();
                    cameraController.releaseCamera();
                } catch (Exception e) {
                    DebugLog.d("UserIdentityCardScannerActivity", "stop capture error:" + e.toString());
                }
                cameraController = null;
            }
        }
    }

    /*
     * 标题栏
     */
    @Override
    public void onTopBarViewButtonClicked(View topBarView, int viewType) {
        switch (viewType) {
        // Button 1 is the back icon set in initView.
        case 1:
            finish();
            break;
        default:
        }
    }

    @Override
    public void doPopDownAnimation() {
        overridePendingTransition(R.anim.persistent, R.anim.persistent);
    }

    /**
     * Null selects the crop-and-rotate path in onPictureTaken; a subclass returning an angle gets
     * rotation only, with no crop.
     */
    protected Integer getPictureRotate() {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.jsnx.wechat.R.id.btn_take_pic) {
            // Always asks the controller to save the captured picture.
            takePicture(true);
        } else if (id == com.jsnx.wechat.R.id.face_mask || id == com.jsnx.wechat.R.id.idcard) {
            // Tapping the outline overlay or the card image triggers autofocus instead of a
            // capture.
            triggerFocus();
        }
    }

    @Override
    public void onCameraReady() {

    }

    @Override
    public void onShutter() {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    protected void takePicture(boolean needSave) {
        if (cameraController != null) {
            cameraController.takePicture(needSave);
        }
    }

    protected void triggerFocus() {
        if (cameraController != null) {
            cameraController.autoFocus();
        }
    }

    public int getSaveQuality(){
        return 100;
    }
    
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        AppLog.w("UserIdentityCardScannerActivity",
                "onPictureTaken()...getPictureRotate", getPictureRotate());
        // If decoding throws, bm stays null and bmpH stays 0, and these values are still posted
        // below.
        Bitmap bm = null;
        int bmpH = 0;
        try {
            bm = BitmapFactory.decodeByteArray(data, 0, data.length);
            bmpH  = bm.getHeight();
        } catch (Throwable e) {
        }

        // Maps the outline rectangle from container pixels to bitmap pixels, crossing axes because
        // the picture is landscape. Example: a 1080x1920 container, outline at left 90, top 400,
        // size 900x600, and a 3264x2448 bitmap. xFactor = 90*2448/1080 = 204 and yFactor =
        // 400*3264/1920 = 680. widthFactor = 900*2448/1080 = 2040 and heightFactor = 600*3264/1920
        // = 1020.
        try {
            // 取景框相对容器的位置按图片尺寸换算，图片宽高与预览方向相反
            float xFactor = (idCardImage.getLeft() * 1.f)
                    * (bm.getHeight() * 1.f) / (captureContainer.getWidth() * 1.f);
            float yFactor = (idCardImage.getTop() * 1.f)
                    * (bm.getWidth() * 1.f) / (captureContainer.getHeight() * 1.f);
            float widthFactor = (idCardImage.getWidth() * 1.f)
                    * (bm.getHeight() * 1.f) / (captureContainer.getWidth() * 1.f);
            float heightFactor = (idCardImage.getHeight() * 1.f)
                    * (bm.getWidth() * 1.f) / (captureContainer.getHeight() * 1.f);
            if (getPictureRotate() == null) {
                // 以竖屏预览为基准进行旋转
                Matrix matrix = new Matrix();
                matrix.preRotate(cameraController.getPictureRotation());
                // The crop starts at x = yFactor, y = xFactor, size heightFactor by widthFactor.
                // In the example that is (680, 204, 1020, 2040), then it is rotated by the
                // camera's picture rotation. Any exception keeps the uncropped bitmap.
                bm = Bitmap.createBitmap(bm, (int) yFactor, (int) xFactor, (int) heightFactor, (int) widthFactor, matrix, true);
            } else {
                bm = ImageRotator.rotate(getPictureRotate().intValue(), bm);
            }
        } catch (Throwable e) {
        }
        // Message 1 carries the original bitmap height in arg1 and the processed bitmap in obj,
        // moving further work onto the main thread.
        Message msg = mHandler.obtainMessage(1);
        msg.arg1 = bmpH;
        msg.obj = bm;
        mHandler.sendMessage(msg);
    }

    protected Camera getCamera() {
        return cameraController == null ? null : cameraController.getCamera();
    }

    /**
     * Type 2 shows the front-side hint and image, type 3 the back side, type 4 the face mask with
     * empty text; other values change nothing.
     */
    private void updateHintByType(int type) {
        switch (type) {
        case 2: {
            this.detailText.setText(R.string.realname_upload_indentity_card_face_tips);
            this.idCardImage.setImageResource(R.drawable.enterprise_camera_id_front);
        }
            break;
        case 3: {
            this.detailText.setText(R.string.realname_upload_indentity_card_back_tips);
            this.idCardImage.setImageResource(R.drawable.enterprise_camera_id_back);
        }
            break;
        case 4: {
            this.detailText.setText("");
            this.idCardImage.setImageResource(com.jsnx.wechat.R.drawable.identity_recognition_face_mask);
        }
            break;
        default:
        }
    }

    /**
     * Produces a unique name per capture, for example raw_<current millis>.jpg under
     * UserRealNameUploadIdActivity.photoDir.
     */
    protected String createPhotoPath() {
        return UserRealNameUploadIdActivity.photoDir
                + File.separator
                + "raw_" + System.currentTimeMillis()
                + ".jpg";
    }

    protected void returnResult(String path) {
        Intent intent = new Intent();
        intent.putExtra("extra_key_picture_saved_uri", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void saveAndUploadPhoto(int pictureHeight, final Bitmap bitmap, int facePhotoQuality) {
        AppLog.w(
                "UserIdentityCardScannerActivity",
                "saveAndUploadPhoto()...",
                bitmap == null);

        // A null bitmap returns without finishing, so the screen stays open for another try.
        if (null == bitmap) {
            return;
        }

        String path = ImageSaver.saveBitmap(bitmap, createPhotoPath(), facePhotoQuality);
        AppLog.w("UserIdentityCardScannerActivity", "saveAndUploadPhoto()...path=",
                    path);
        // On a failed save the toast appears, but returnResult still runs and finishes the
        // activity with the empty path.
        if (StringUtil.isEmpty(path)) {
            ToastUtil.showToast(R.string.save_pic_failed);
        }
        returnResult(path);
    }

    protected SurfaceHolder getSurfaceHolder() {
        return captureView.mHolder;
    }

    protected Point getPreviewSize() {
        // Falls back to the screen size when no camera is open.
        return cameraController == null ? new Point(AndroidUtil.getScreenWidth(), AndroidUtil.getScreenHeight())
                : cameraController.getPreviewSize();
    }

    protected int getFps() {
        // Falls back to 25 frames per second when no camera is open.
        return cameraController == null ? 25 : cameraController.getFps();
    }

    private void setFlashMode(String mode) {
        // Ignored until a camera exists and a flash button is present, so a mode chosen earlier is
        // not stored.
        if ((this.cameraController == null) || (null == this.flashButton)) {
            return;
        }
        AppLog.i("UserIdentityCardScannerActivity", "setFlashModel:" + mode);
        this.flashMode = mode;
        // "on" and "torch" share one icon. An unrecognised mode leaves the icon unchanged but is
        // still stored and passed to the camera.
        switch (mode) {
        case "auto":
            flashButton.setBackgroundResource(com.jsnx.wechat.R.drawable.custom_camera_flash_auto_shadow);
            break;
        case "on":
        case "torch":
            flashButton.setBackgroundResource(com.jsnx.wechat.R.drawable.custom_camera_flash_on_shadow);
            break;
        case "off":
            flashButton.setBackgroundResource(com.jsnx.wechat.R.drawable.custom_camera_flash_off_shadow);
            break;
        default:
            break;
        }
        this.cameraController.setFlashLightMode(mode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Returning from request 100 repeats the permission request with a different callback.
        case 100:
            PermissionUtil.requestPermission(this, new ActivityPermissionCallback(this));
            break;
        default:
            break;
        }
    }

    // Entry points used by the listener and callback classes
    public static void accessStartCamera(UserIdentityCardScannerActivity activity) {
        // Stops any open camera first so two controllers never hold the device at once.
        activity.stopCamera();
        activity.startCamera(activity.frontCameraFirst);
    }

    public static void accessSetFlashMode(UserIdentityCardScannerActivity activity, String mode) {
        activity.setFlashMode(mode);
    }
}
