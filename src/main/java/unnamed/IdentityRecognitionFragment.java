/*
 * Runs a face-liveness verification screen on a camera preview and reports the outcome through
 * VerifyService. setFragmentView builds the views, loads the native library, license and JSON
 * configs (initRecorder), then posts the first UI message. From there, Handler messages on the
 * main looper drive uiState from 0 (intro) through 1 (prepare), 2 (detecting) and 3 (comparing),
 * ending in 4 (retryable failure), 5 (final failure) or 6 (success). While in states 1 and 2,
 * network requests raised by the SDK are routed by uiState to VerifyService. onPause tears down
 * the camera and the SDK framework, and every exit goes through finishWithSuccess or
 * finishAfterFailure.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.R;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.youtu.liveness.YTCommonInterface;
import com.tencent.youtu.sdkkit.YtSDKKit;
import com.tencent.youtu.sdkkit.uicommon.CircleBarView;
import com.tencent.youtu.sdkkit.uicommon.CircleMaskSurfaceView;
import com.tencent.youtu.sdkkit.uicommon.SensorShower;
import com.tencent.youtu.sdkkit.uicommon.component.CustomDialog;
import com.tencent.youtu.sdkkit.uicommon.component.PreviewFrameLayout;
import com.tencent.youtu.sdkkit.uicommon.fragment.BaseFragment;
import com.tencent.youtu.sdkkit.uicommon.sufaceHolder.YtCameraSurfaceHolder;
import com.tencent.youtu.sdkkitframework.common.FileUtils;
import com.tencent.youtu.sdkkitframework.common.YtCameraSetting;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitConfigHelper;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;
import com.tencent.youtu.ytagreflectlivecheck.ui.YTReflectLayout;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityRecognitionFragment extends BaseFragment implements Handler.Callback {

    /**
     * Log tag used by every AppLog call in this class.
     */
    private static final String TAG = "IdentityRecognitionAGAndPoseFragment";

    private View mRootView;

    /**
     * Created in initCameraSurfaceHolder; stays null if SDK init fails before that step, which
     * onStart checks.
     */
    private YtCameraSurfaceHolder mCameraSurfaceHolder;

    /**
     * Main-looper handler with this fragment as its callback; built first in setFragmentView,
     * because every UI state change arrives through it.
     */
    private Handler mHandler;

    YTReflectLayout mYTReflectLayout;

    private CircleMaskSurfaceView mPreview;
    CircleBarView circleBarView;

    TextView mFaceCommandTv;

    TextView mNumTipView;

    TextView numView;
    int frameWidth;
    int frameHeight;
    int previewWidth;
    int previewHeight;

    boolean hasStarted = false;

    float widthRatio;
    float heightRatio;
    Button numTipButton;

    RelativeLayout timeoutRl;
    TextView timeoutTv;
    ProgressBar timeoutPgrBar;

    TextView retryTextView;
    private View retryContainer;

    private View presentView;
    private ImageView presentIconView;
    private TextView presentInfoTextView;

    private CustomDialog mDialog;

    /**
     * Camera opened by openCamera; null when none is open, and reset to null by closeCamera even
     * if release throws.
     */
    Camera mOpenedCamera = null;

    VerifyService recognizeManager;
    int mOpenedCameraId = 0;
    /**
     * Only set when several cameras exist and a front-facing one is found; with a single camera it
     * keeps its prior value.
     */
    int mRotate = 0;
    boolean isFinished = false;
    CountDownTimer cdTimer = null;
    CountDownTimer lipTimer = null;
    /**
     * Filled by initTipKeys; a HashSet, so calling initTipKeys more than once adds no duplicates.
     */
    HashSet<String> knownTipKeys = new HashSet<>();

    /**
     * Filled from the SDK config's config_api_url; handleSelectDataRequest only acts on requests
     * sent to this URL.
     */
    private String configApiUrl = "";
    /**
     * Filled from result_api_url; handleResultRequest only acts on requests sent to this URL.
     */
    private String resultApiUrl = "";
    /**
     * Current UI state, 0 to 6. It starts at -1, and updateUiState(0) accepts it because its check
     * is uiState <= 0.
     */
    private int uiState = -1;
    /**
     * Set by handleSpecialError; it makes a final failure show its message and close the page
     * instead of offering the credit-photo option.
     */
    private boolean isCompareFailed = false;

    int lastErrorCode = -1;

    /**
     * Guard for initRecorder; it is set true even when SDK init fails, so a later call does not
     * retry.
     */
    private boolean mIsRecording;
    private PreviewFrameLayout previewLayout;
    //识别流程
    final static int MSG_UI_ABILITY_START_SDK = 103;
    /**
     * Moves to state 1 and starts the liveness process.
     */
    final static int MSG_UI_START_RECOGNIZE_LIP = 104;
    final static int MSG_UI_LIVE_DETECT_START = 105;
    final static int MSG_UI_ACTION_START_RESULT = 106;
    /**
     * Success path: state 6, then MSG_UI_LIVE_DETECT_RESULT_SUC one second later.
     */
    final static int MSG_UI_LIVE_DETECT_END = 114;
    /**
     * Carries an optional String in msg.obj. It becomes state 4 while retries remain, otherwise
     * state 5.
     */
    final static int MSG_UI_LIVE_DETECT_FAILED = 115;

    final static int MSG_UI_LIVE_DETECT_RESULT_SUC = 116;
    /**
     * Set true when the camera opens; cleared by handleEvents once the SDK reports a
     * network_request UI action.
     */
    private boolean canRecord;

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Maps each message code to a UI state. updateUiState ignores a transition whose source
        // state does not match, so out-of-order or repeated messages leave the screen unchanged.
        switch (msg.what) {
            case MSG_UI_ABILITY_START_SDK:
                updateUiState(0, "");
                break;
            case MSG_UI_START_RECOGNIZE_LIP:
                updateUiState(1, "");
                startLivenessProcess();
                break;
            case MSG_UI_LIVE_DETECT_START:
                updateUiState(2, "");
                break;
            case MSG_UI_ACTION_START_RESULT:
                updateUiState(3, "");
                break;
            case MSG_UI_LIVE_DETECT_FAILED:
                String errorMessage = getMessageText(msg);
                // maxRetryCount is 1, so with retryCount 0 a failure shows the retry state 4.
                // After onRetry counts a retryable code, retryCount is 1, and the next failure is
                // final (state 5).
                if (retryCount < maxRetryCount) {
                    updateUiState(4, errorMessage);
                } else {
                    updateUiState(5, errorMessage);
                }
                break;
            case MSG_UI_LIVE_DETECT_END:
                updateUiState(6, "");
                postDelayedMessage(MSG_UI_LIVE_DETECT_RESULT_SUC, 1000);
                break;
            case MSG_UI_LIVE_DETECT_RESULT_SUC:
                finishWithSuccess(null);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; for a plain Handler
        // that does nothing.
        return false;
    }

    /**
     * 取出消息中的错误提示
     *
     * @param msg 携带错误信息的消息
     * @return 非空的错误提示，没有则返回空串
     */
    private String getMessageText(Message msg) {
        // Only a non-empty String payload is used; null, any other type or an empty string all
        // yield the empty string.
        if (msg.obj instanceof String) {
            String message = (String) msg.obj;
            if (!StringUtil.isEmpty(message)) {
                return message;
            }
        }
        return "";
    }

    /**
     * Guarded state machine. Each case runs only from the source states listed in its check, and
     * otherwise does nothing. Allowed moves: to 0 from -1, 0 or 4; to 1 from 0 or 4; to 2 from 1;
     * to 3 from 2; to 4 or 5 from 1, 2 or 3; to 6 from 3, 4 or 5.
     */
    private void updateUiState(int newState, String message) {
        switch (newState) {
            case 0:
                // Intro screen. presentView is shown on a dark background and the circle progress
                // bar is hidden.
                if (uiState <= 0 || 4 == uiState) {
                    uiState = 0;
                    ViewUtil.showView(presentView);
                    ViewUtil.hideView(circleBarView);
                    presentView.setBackground(AndroidUtil.getDrawable(R.color.day_night_color_b_b));
                    mFaceCommandTv.setTextColor(AndroidUtil.getColor(R.color.day_night_color_w_w));
                }
                break;
            case 1:
                // Accepting 4 here lets a retry restart the prepare step after a retryable
                // failure.
                if (uiState == 0 || 4 == uiState) {
                    uiState = 1;
                    ViewUtil.hideView(presentView);
                    //展示限制时间的蒙层
                    ViewUtil.showView(circleBarView);
                    mFaceCommandTv.setVisibility(View.VISIBLE);
                    mFaceCommandTv.setTextColor(AndroidUtil.getColor(R.color.day_night_color_w_w));
                    mFaceCommandTv.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.identity_recognition_prepare_warning_text));
                }
                break;
            case 2:
                if (uiState == 1) {
                    uiState = 2;
                    ViewUtil.hideView(presentView);
                    //展示限制时间的蒙层
                    ViewUtil.showView(circleBarView);
                }
                break;
            case 3:
                if (uiState == 2) {
                    uiState = 3;
                    mFaceCommandTv.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.liveness_compare_ing));
                }
                break;
            case 4:
                // Retryable failure. The message turns red, the circle bar stops and recolours,
                // and the retry text becomes tappable through RetryClickListener.
                if (uiState == 3 || uiState == 2 || uiState == 1) {
                    uiState = 4;
                    mFaceCommandTv.setVisibility(View.VISIBLE);
                    mFaceCommandTv.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.color_fff15568));
                    mFaceCommandTv.setText(message);
                    circleBarView.stopLoading();
                    circleBarView.setBgColor(faceNo);
                    circleBarView.setProgressColor(faceClear);
                    retryTextView.setVisibility(View.VISIBLE);
                    retryTextView.setOnClickListener(new RetryClickListener(this));
                }
                break;
            case 5:
                if (uiState == 3 || uiState == 2 || uiState == 1) {
                    uiState = 5;
                    // When VerifyService asks to exit on failure, the message shows briefly and
                    // the page closes with RESULT_FAILURE 200 ms later.
                    if (recognizeManager.shouldExitOnFailure()) {
                        mFaceCommandTv.setVisibility(View.VISIBLE);
                        mFaceCommandTv.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.color_fff15568));
                        mFaceCommandTv.setText(message);
                        //隔一段时间关闭页面
                        mHandler.postDelayed(() -> {
                            finishAfterFailure(null);
                        }, 200);
                    } else {
                        mFaceCommandTv.setVisibility(View.GONE);
                        circleBarView.stopLoading();
                        circleBarView.setBgColor(faceNo);
                        circleBarView.setProgressColor(faceClear);
                        // Verify types 4, 5 and 7 end through FailureResultRunnable after 2000 ms,
                        // and only type 7 shows the given message. They then fall through to the
                        // shared tail below.
                        if ((recognizeManager.getVerifyType() == 4
                                || recognizeManager.getVerifyType() == 5
                                || recognizeManager.getVerifyType() == 7)) {
                            if (recognizeManager.getVerifyType() == 7) {
                                mFaceCommandTv.setVisibility(View.VISIBLE);
                                mFaceCommandTv.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.color_fff15568));
                                mFaceCommandTv.setText(message);
                            }
                            ThreadUtil.runOnMainThread(new FailureResultRunnable(this), 2000);
                        } else {
                            // A compare failure shows the given message, or the generic fail text
                            // when it is empty. The page closes with RESULT_FAILURE after 2000 ms,
                            // and the break skips the shared tail.
                            if (isCompareFailed) {
                                ViewUtil.hideView(presentView);
                                mFaceCommandTv.setVisibility(View.VISIBLE);
                                mFaceCommandTv.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.color_fff15568));
                                String messageStr = AndroidUtil.getString(com.jsnx.wechat.R.string.recognize_yishan_fail);
                                if (!StringUtil.isEmpty(message)) {
                                    messageStr = message;
                                }
                                mFaceCommandTv.setText(messageStr);
                                mHandler.postDelayed(() -> {
                                    finishAfterFailure(null);
                                }, 2000);
                                break;
                            } else {
                                // For the other verify types the retry text is reused as an entry
                                // to the credit-photo path, handled by CreditPicClickListener.
                                retryTextView.setVisibility(View.VISIBLE);
                                retryTextView.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.recognize_ag_and_pose_use_credit_pic));
                                retryTextView.setOnClickListener(new CreditPicClickListener(this));
                            }
                        }
                        // Runs for every non-exit path except the compare failure, which breaks
                        // out above. Type 7 keeps the message it was given.
                        ViewUtil.hideView(presentView);
                        if (recognizeManager.getVerifyType() != 7) {
                            mFaceCommandTv.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.recognize_yishan_fail));
                        }
                        mFaceCommandTv.setTextColor(AndroidUtil.getColor(com.jsnx.wechat.R.color.color_fff15568));
                    }
                }
                break;
            case 6:
                // Success can follow a compare (3) or a failure state (4 or 5). It hides the tip
                // and circle bar and shows the success icon and text.
                if (uiState == 3 || uiState == 4 || uiState == 5) {
                    uiState = 6;
                    mFaceCommandTv.setVisibility(View.GONE);
                    circleBarView.setVisibility(View.GONE);
                    ViewUtil.showView(presentView);
                    presentInfoTextView.setText(AndroidUtil.getString(com.jsnx.wechat.R.string.liveness_compare_suc));
                    presentIconView.setImageDrawable(AndroidUtil.getDrawable(com.jsnx.wechat.R.drawable.liveness_compare_suc));
                }
                break;
        }
    }

    /**
     * Clears any pending message with the same code first, so at most one stays queued per code; a
     * delay of 0 or less queues it at once. For example, MSG_UI_LIVE_DETECT_END posts the success
     * finish with a 1000 ms delay.
     */
    final void postDelayedMessage(int what, int delay) {
        mHandler.removeMessages(what);
        if (delay > 0) {
            mHandler.sendEmptyMessageDelayed(what, delay);
        } else {
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Like postDelayedMessage, but it builds a Message so that a payload, such as an error text
     * for MSG_UI_LIVE_DETECT_FAILED, can ride in obj; a null obj is left unset.
     */
    final void sendMessage(int what, int delay, Object obj) {
        mHandler.removeMessages(what);
        Message msg = new Message();
        msg.what = what;
        if (null != obj) {
            msg.obj = obj;
        }
        if (delay > 0) {
            mHandler.removeMessages(msg.what);
            mHandler.sendMessageDelayed(msg, delay);
        } else {
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void setFragmentView() {
        //设置layout
        mRootView = setView(com.jsnx.wechat.R.layout.identity_recognition_ag_and_pose_activity_layout);
        // Must exist before initRecorder and the first postDelayedMessage, both of which use it.
        mHandler = new Handler(Looper.getMainLooper(), this);
        recognizeManager = VerifyService.getInstance();
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            // The verify type read here later picks the failure branch in updateUiState; a missing
            // extra reads as 0 before IntentUtil.parseVerifyType.
            recognizeManager.setVerifyType(IntentUtil.parseVerifyType(intent.getIntExtra("key_verify_type", 0)));
        }
        initView();
        if (AndroidUtil.isDebugMode) {
            // Sets the SDK logger to level 4 in debug builds only.
            YtLogger.setLogLevel(4);
        }

        //初始化录制参数
        recognizeManager.setRecordingEnabled(false);
        // Loads the SDK and license; on failure it finishes the activity, but the start message
        // below is still posted.
        initRecorder();
        // A zero delay still queues the message, so state 0 is entered on a later pass of the main
        // loop, not inside this call.
        postDelayedMessage(MSG_UI_ABILITY_START_SDK, 0);
    }

    private void initView() {
        mYTReflectLayout = mRootView.findViewById(com.jsnx.wechat.R.id.yt_reflect_layout);
        mPreview = mRootView.findViewById(com.jsnx.wechat.R.id.yt_live_detection_preview);
        mFaceCommandTv = mRootView.findViewById(com.jsnx.wechat.R.id.yt_live_tip_textview);
        previewLayout = mRootView.findViewById(com.jsnx.wechat.R.id.yt_live_preview_layout);
        // The double cast keeps the ratio at about 1.333; plain 4 / 3 would be integer division
        // and give 1.
        previewLayout.setAspectRatio(4 / (double) 3);
        circleBarView = mRootView.findViewById(com.jsnx.wechat.R.id.yt_circle_view);
        circleBarView.setBgColor(faceNo);
        circleBarView.setProgressColor(faceClear);
        timeoutRl = mRootView.findViewById(com.jsnx.wechat.R.id.yt_timeout_rl);
        timeoutTv = mRootView.findViewById(com.jsnx.wechat.R.id.yt_timeout_prg_text);
        timeoutPgrBar = mRootView.findViewById(com.jsnx.wechat.R.id.yt_timeout_prg_bar);
        timeoutRl.setVisibility(View.GONE);

        mNumTipView = mRootView.findViewById(com.jsnx.wechat.R.id.yt_live_num_tip_textview);
        numView = mRootView.findViewById(com.jsnx.wechat.R.id.yt_live_num_textview);
        numTipButton = mRootView.findViewById(com.jsnx.wechat.R.id.buttonNum);
        // Manual start of liveness; startLiveness hides this button after firing the event.
        numTipButton.setOnClickListener(v -> {
            startLiveness();
        });

        retryTextView = mRootView.findViewById(com.jsnx.wechat.R.id.face_mask_retry);
        retryContainer = mRootView.findViewById(com.jsnx.wechat.R.id.retry_container);
        retryTextView.setVisibility(View.GONE);

        presentView = mRootView.findViewById(com.jsnx.wechat.R.id.present_view);
        presentIconView = mRootView.findViewById(com.jsnx.wechat.R.id.present_icon);
        presentInfoTextView = mRootView.findViewById(com.jsnx.wechat.R.id.present_info);

        // These resource colours replace the field initial values of faceOk, faceNo and faceClear,
        // which the later failure states use.
        faceOk = AndroidUtil.getColor(com.tenpay.R.color.green_text_color);
        faceNo = AndroidUtil.getColor(com.jsnx.wechat.R.color.color_fff15568);
        faceClear = AndroidUtil.getColor(com.tenpay.R.color.transparent);

        initTopBar();
        // Clears any result code left from an earlier run before this one starts.
        recognizeManager.setResultCode("");
    }

    final void startLiveness() {
        // Lip-read mode alone shows the number to read and its tip; in other modes the event is
        // fired with those views untouched.
        if (YtSDKKit.getInstance().getCurrentSDKKitWorkMode() == YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_LIP_READ) {
            AppLog.i(TAG, "yt_live_num_textview content: " + numView.getText());
            numView.setVisibility(View.VISIBLE);
            mNumTipView.setVisibility(View.VISIBLE);
        }
        YtSDKKitFramework.getInstance().fireEvent(YtSDKKitFramework.YtFrameworkFireEventType.YT_EVENT_TRIGGER_BEGIN_LIVENESS, null);
        numTipButton.setVisibility(View.GONE);
    }

    private void getFocus() {
        // Focus is requested on resume so the fragment's view receives key input.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.i(TAG, "onResume");
        getFocus();
        // Only drops the dialog reference; it does not dismiss any dialog.
        preview();
        YtSDKKitFramework.getInstance().doResume();
    }

    private void preview() {
        AppLog.i(TAG, "preview");
        if (null != mDialog) {
            mDialog = null;
        }
    }

    @Override
    public void onPause() {
        AppLog.i(TAG, "onPause");
        super.onPause();
        // closeCamera also stops the sensor and de-initialises the SDK framework; any Throwable is
        // logged so that doPause below still runs.
        try {
            // 释放相机资源
            closeCamera();
        } catch (Throwable e) {
            AppLog.i(TAG, "onPause", e.getMessage());
        }

        //暂停YtSDKKit
        YtSDKKitFramework.getInstance().doPause();
    }

    @Override
    public void onStop() {
        AppLog.i(TAG, "onStop");
        super.onStop();
    }

    private void setupClickListener() {
        this.setClickListener(new TopBarClickListener(this));
    }

    /**
     * Reports RESULT_SUCCESS to VerifyService, then finishes. A Throwable, such as getActivity()
     * returning null after detach, is only logged.
     */
    private void finishWithSuccess(Message msg) {
        try {
            VerifyService.getInstance().exitWithCode(VerifyService.RESULT_SUCCESS, 0);
            getActivity().finish();
        } catch (Throwable e) {
            AppLog.e(TAG, "doAgAndPoseRecognizeFinish", e.getMessage());
        }
    }

    /**
     * Same as finishWithSuccess but reports RESULT_FAILURE; run from delayed callbacks in state 5.
     */
    final void finishAfterFailure(Message msg) {
        try {
            VerifyService.getInstance().exitWithCode(VerifyService.RESULT_FAILURE, 0);
            getActivity().finish();
        } catch (Throwable e) {
            AppLog.e(TAG, "doAgAndPoseRecognizeFailFinish", e.getMessage());
        }
    }

    private void initRecorder() {
        // Runs once per fragment instance; mIsRecording stays true after the first call whatever
        // its result.
        if (isRecording()) {
            return;
        }
        // The previous result file is removed before init, so a file found later belongs to this
        // run.
        deleteOldResultFile();
        boolean initialized = initSdkAndAuth();
        mIsRecording = true;
        if (!initialized) {
            // 初始化失败
            AppLog.i(TAG, "doInitSystemRecoder fail");
            // On init failure the activity returns RESULT_CANCELED, not a VerifyService exit code.
            getActivity().setResult(android.app.Activity.RESULT_CANCELED);
            getActivity().finish();
        } else {
            AndroidUtil.getEventBus().post("event_init_youtu_suc", 0, 0, 0, null);
        }
    }

    private boolean isRecording() {
        return mIsRecording;
    }

    private void deleteOldResultFile() {
        String resultFile = VerifyService.getResultFilePath();
        // Only an existing file is deleted.
        if (FileUtil.isFileExist(resultFile)) {
            FileUtil.deleteFile(resultFile);
        }
    }

    private void initTopBar() {
        // 状态栏颜色设置
        ((SuperActivity) getActivity()).adjustSystemStatusBar(false, Color.parseColor("#121212"));
        setupClickListener();
    }

    /**
     * Only the two codes in isRetryableError count toward the retry limit; others leave retryCount
     * unchanged.
     */
    final void onRetry(int ytErr) {
        if (isRetryableError(ytErr)) {
            retryCount++;
        }
    }

    /**
     * Order: native library, license check, camera holder, SDK config, then the light sensor. It
     * returns false at the first failed step, and any Throwable from a step also yields false.
     */
    private boolean initSdkAndAuth() {
        try {
            //加载算法so
            loadNativeLibrary();
            //add authorization
            int errcodeYtImageLiveness = YTCommonInterface.initAuthByAssets("youtu_face_detect_license.lic", "");
            // The license check succeeds only on 0; any other code stops init.
            if (errcodeYtImageLiveness == 0) {
                AppLog.i(TAG, "initAgAndPoseAuth end success");
            } else {
                AppLog.i(TAG, "initAgAndPoseAuth  failed");
                return false;
            }

            // In the code here initCameraSurfaceHolder always returns true, so this step stops
            // init only if it throws.
            if (!initCameraSurfaceHolder()) {
                return false;
            }

            //加载SDKKit config文件
            initSdkConfig();

            //启动感应操作
            SensorShower.getInstance().start(AndroidUtil.appContext, new LightSensorListener(this));
        } catch (Throwable e) {
            AppLog.i(TAG, "initAgAndPoseAuth error", e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Picks the SDK settings JSON, debug-only from external storage and otherwise from assets,
     * then initialises YtSDKKit with it and the UI config. The request URLs and tip keys are read
     * only after that init.
     */
    private void initSdkConfig() {
        String configString;
        try {
            StringBuilder fileContent = null;
            if (AndroidUtil.isDebugMode) {
                String sdcardConfig = Environment.getExternalStorageDirectory() + "/YtSDKSettings.json";
                AppLog.i(TAG, "load path " + sdcardConfig);
                fileContent = FileUtils.readFile(sdcardConfig);
            }
            // A null read from external storage, or any non-debug build, falls back to the bundled
            // asset file.
            if (null == fileContent) {
                AppLog.i(TAG, "use default config");
                fileContent = FileUtils.readAssetFile(getActivity(), "configs/YtSDKSettings.json");
                configString = fileContent.toString();
            } else {
                AppLog.i(TAG, "use sdcard config");
                configString = fileContent.toString();
            }
        } catch (Exception e) {
            AppLog.e(TAG, "SDKPath:" + "configs/YtSDKSettings.json");
            AppLog.e(TAG, e.getMessage());
            AppLog.e(TAG, "use default config");
            configString = FileUtils.readAssetFile(getActivity(), "configs/YtSDKSettings.json").toString();
        }

        //解析UIconfig
        String uiString = FileUtils.readAssetFile(getActivity(), "configs/YtSDKUIConfig.json").toString();

        //初始化SDKKit
        YtSDKKit.getInstance().initWithConfig(configString, uiString);

        loadRequestUrls();

        initTipKeys();
    }

    /**
     * Reads four optional keys from the action-reflect liveness config; a missing key keeps the
     * field's current value, and any JSON error is logged and stops the reads that follow it.
     */
    private void loadRequestUrls() {
        //初始化request url
        YtSDKKit.YtSDKKitWorkMode currentWorkMode = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
        JSONObject sdkConfig = YtSDKKit.getInstance().getSDKConfig(currentWorkMode);
        try {
            if (sdkConfig.has("config_api_url")) {
                //设备信息以及模型协议
                configApiUrl = sdkConfig.getString("config_api_url");
            }
            if (sdkConfig.has("result_api_url")) {
                //活体检测结果
                resultApiUrl = sdkConfig.getString("result_api_url");
            }
            if (sdkConfig.has("manual_trigger")) {
                mManualTrigger = sdkConfig.getBoolean("manual_trigger");
            }
            if (sdkConfig.has("camera_facing")) {
                // Overrides the default camera facing of 1.
                cameraFacing = sdkConfig.getInt("camera_facing");
            }
        } catch (Throwable e) {
            AppLog.w(TAG, "initCurRequestUrl get err", e.getMessage());
        }
    }

    private void initTipKeys() {
        // Always true here, because the set is created where the field is declared.
        if (null != knownTipKeys) {
            knownTipKeys.add("fl_no_face");
            knownTipKeys.add("fl_no_left_face");
            knownTipKeys.add("fl_no_right_face");
            knownTipKeys.add("fl_no_chin");
            knownTipKeys.add("fl_no_mouth");
            knownTipKeys.add("fl_no_nose");
            knownTipKeys.add("fl_no_left_eye");
            knownTipKeys.add("fl_no_right_eye");
            knownTipKeys.add("fl_pose_keep");
            knownTipKeys.add("fl_pose_not_in_rect");
            knownTipKeys.add("fl_pose_closer");
            knownTipKeys.add("fl_pose_farer");
            knownTipKeys.add("fl_pose_open_eye");
            knownTipKeys.add("fl_too_many_faces");
            knownTipKeys.add("fl_act_blink");
            knownTipKeys.add("fl_act_open_mouth");
            knownTipKeys.add("fl_act_shake_head");
            knownTipKeys.add("fl_act_nod_head");
            knownTipKeys.add("fl_act_silence");
            knownTipKeys.add("fl_act_screen_shaking");
            knownTipKeys.add("fl_act_light_not_right");
            knownTipKeys.add("fl_pose_incorrect");
            knownTipKeys.add("fl_act_error");
            knownTipKeys.add("fl_reflect_prepare");
            knownTipKeys.add("fl_incomplete_face");
            knownTipKeys.add("net_fetch_failed");
            knownTipKeys.add("msg_user_cancel");
            knownTipKeys.add("net_fetch_data");
            knownTipKeys.add("msg_net_error");
            knownTipKeys.add("msg_param_error");
            knownTipKeys.add("rst_succeed");
            knownTipKeys.add("rst_failed");
            knownTipKeys.add("msg_cam_error");
            knownTipKeys.add("msg_light_dark");
            knownTipKeys.add("msg_light_norm");
            knownTipKeys.add("msg_light_bright");
        }
    }

    private void loadNativeLibrary() {
        FileUtils.loadLibrary("YTCommonLiveness");
    }

    /**
     * Creates the holder with this fragment as its callback owner; onStart later attaches it to
     * the preview surface.
     */
    private boolean initCameraSurfaceHolder() {
        // 给相机相关参数赋初值
        mCameraSurfaceHolder = new YtCameraSurfaceHolder(this);
        AppLog.i(TAG, "initYoutuInstance end success");
        return true;
    }

    @Override
    public void onStart() {
        AppLog.i(TAG, "onStart");
        super.onStart();
        // Null when SDK init stopped before the holder was created; then no surface is attached.
        if (null != mCameraSurfaceHolder) {
            SurfaceHolder surfaceHolder = mPreview.getHolder();
            // Keeps the screen on while the preview surface is active.
            surfaceHolder.setKeepScreenOn(true);
            mCameraSurfaceHolder.setSurfaceHolder(surfaceHolder);
        }
    }

    /**
     * With several cameras, the first front-facing one is opened. When none opens, as with zero
     * cameras or no front camera, the activity finishes. Exceptions from Camera.open or setup are
     * only logged and the page stays open.
     */
    @Override
    public void openCamera() {

        //设置前置摄像头
        canRecord = true;
        try {
            int cameraNum = Camera.getNumberOfCameras();
            if (cameraNum < 1) {
                AppLog.i(TAG, "no camera device found");
            } else if (1 == cameraNum) {
                AppLog.i(TAG, "只有一个可旋转摄像头There is only one revolving camera.");
                mOpenedCamera = Camera.open(0);
                mOpenedCameraId = 0;
            } else {
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int i = 0; i < cameraNum; ++i) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        mOpenedCamera = Camera.open(i);
                        mOpenedCameraId = i;
                        mRotate = YtCameraSetting.getRotate(getActivity().getApplicationContext(),
                                mOpenedCameraId, 1);
                        break;
                    }
                }
            }

            if (mOpenedCamera == null) {
                AppLog.i(TAG, "opencamera fail");
                getActivity().finish();
            } else {
                //init camera
                int ret = YtCameraSetting.initCamera(getActivity().getApplicationContext(), mOpenedCamera, mOpenedCameraId);
                Camera.Parameters parameters = mOpenedCamera.getParameters();
                previewHeight = parameters.getPreviewSize().height;
                previewWidth = parameters.getPreviewSize().width;

                if (0 != ret) {
                    // 摄像头参数设置出错
                    AppLog.e(TAG, "openCamera err", ret);
                    // The activity is finished on a setup error, but setupPlatformContext is still
                    // called; it skips filling the context because ret is not 0.
                    getActivity().finish();
                } else {
                    YtCameraSetting.setCameraFacing(1);
                }

                //设置PlatformContext
                setupPlatformContext(mOpenedCamera, ret);
            }
        } catch (Exception e) {
            AppLog.w(TAG, "openCamera err", e.getMessage());
        }
    }

    /**
     * Copies the preview size into frame size and ratios. For a 640x480 preview: heightRatio = 480
     * / 640 = 0.75 and widthRatio = 640 / 480 ≈ 1.333.
     */
    private void setupPlatformContext(Camera camera, int ret) {
        frameHeight = previewHeight;
        frameWidth = previewWidth;
        heightRatio = (float) frameHeight / (float) previewWidth;
        widthRatio = (float) frameWidth / (float) previewHeight;
        // The platform context is filled only when both the earlier result and this further
        // initCamera call return 0.
        if (ret == 0 && YtCameraSetting.initCamera(getActivity().getApplicationContext(), this.mOpenedCamera, mOpenedCameraId) == 0) {
            YtSDKKitFramework.YtSDKPlatformContext context = YtSDKKitFramework.getInstance().getPlatformContext();
            context.currentCamera = this.mOpenedCamera;
            context.currentCameraId = mOpenedCameraId;
            context.currentRotateState = mRotate;
            // No reflect layout is passed; reflect events go to LivenessReflectListener instead.
            context.reflectLayout = null;
            context.reflectListener = new LivenessReflectListener(this);
            context.baseFunctionListener = new LivenessBaseFunctionListener(this);
            context.currentAppContext = getActivity().getApplicationContext();
        }
    }

    /**
     * Values from 0 to 1 set the window brightness override, and a negative value restores the
     * system brightness. Failures, such as a missing activity, are only logged.
     */
    final void setBrightness(float bright) {
        try {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = bright;
            window.setAttributes(lp);
        } catch (Exception e) {
            AppLog.i(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Returns the current override, which is negative when none is set.
     */
    final float getBrightness() {
        return getActivity().getWindow().getAttributes().screenBrightness;
    }

    /**
     * Writes app_id and flags into the action-reflect config, builds the action sequence, and
     * starts the SDK process. It then initialises the framework with the platform context, the
     * same config and the current work mode.
     */
    private void startLivenessProcess() {
        updateAppid(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS);
        updateFlags(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS);
        JSONObject sdkConfig = YtSDKKit.getInstance().getSDKConfig(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS);
        try {
            // 没有 app_id 时不设置动作序列
            sdkConfig.getString("app_id");
            try {
                JSONArray jsonArray = new JSONArray();
                // The zero-based indices become one-based actions. With the defaults action1 = 0
                // and action2 = 1 the sequence is [1, 2]. An action1 above 4 resets to 0, and an
                // action2 of 5 or more leaves a single action.
                if (action1 > 4) {
                    action1 = 0;
                }
                jsonArray.put(action1 + 1);
                if (action2 < 5) {
                    jsonArray.put(action2 + 1);
                }
                sdkConfig.put("action_default_seq", jsonArray);
            } catch (JSONException e) {
                AppLog.w(TAG, "initWorkMode err : ", e.getMessage());
            }
        } catch (JSONException e) {
            AppLog.w(TAG, "initWorkMode err : ", e.getMessage());
        }
        YtSDKKit.getInstance().startProcesssWith(getActivity(), YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS, new LivenessResultHandler(this));

        // get platform context and set custom call back and event handlers
        YtSDKKitFramework.YtSDKPlatformContext platformContext = YtSDKKitFramework.getInstance().getPlatformContext();
        // valueOf throws IllegalArgumentException if the SDK's current work mode name matches no
        // framework enum constant.
        YtSDKKitFramework.YtSDKKitFrameworkWorkMode workMode = YtSDKKitFramework.YtSDKKitFrameworkWorkMode.valueOf(YtSDKKit.getInstance().getCurrentWorkMode());
        YtSDKKit.YtSDKKitWorkMode currentWorkMode = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;

        YtSDKKitFramework.getInstance().init(platformContext, YtSDKKit.getInstance().getSDKConfig(currentWorkMode), workMode, YtSDKKitConfigHelper.getPipleStateNames(workMode), new LivenessFrameworkDelegate(this));
    }

    /**
     * Routes SDK network requests by UI state: config requests in state 1, result requests in
     * state 2. In any other state the request is dropped and the parser is never called.
     */
    final void handleNetRequest(String apiUrl, String jsonString, HashMap<String, String> headers, YtSDKKitFramework.IYtSDKKitNetResponseParser responseParser) {
        if (this.uiState == 1) {
            handleSelectDataRequest(apiUrl, jsonString, headers, responseParser);
        } else if (this.uiState == 2) {
            handleResultRequest(apiUrl, jsonString, headers, responseParser);
        }
    }

    private void handleResultRequest(String apiUrl, String jsonString, HashMap<String, String> headers, YtSDKKitFramework.IYtSDKKitNetResponseParser responseParser) {
        if (StringUtil.equals(apiUrl, this.resultApiUrl)) {
            // The comparing state is posted 100 ms ahead of the request, so the UI shows
            // "comparing" while it runs.
            postDelayedMessage(IdentityRecognitionFragment.MSG_UI_ACTION_START_RESULT, 100);
            recognizeManager.requestData(recognizeManager.getVerifyType(), jsonString, new ResultRequestCallback(this, responseParser));
        }
    }

    /**
     * Returns true when the error is handled here. For -9038 it marks a compare failure and sends
     * the failure message after 10 ms; any other code returns false.
     */
    final boolean handleSpecialError(int ytError, String ytErrMsg) {
        //人脸相似度低，直接提示
        if (-9038 == ytError) {
            isCompareFailed = true;
            sendMessage(IdentityRecognitionFragment.MSG_UI_LIVE_DETECT_FAILED, 10, ytErrMsg);
            return true;
        }
        return false;
    }

    final String getErrorMessage(int ytError) {
        String message = VerifyService.getErrorText(ytError);
        String fallback = VerifyService.getFallbackMessage(false);
        // An empty text from VerifyService is replaced by the general fallback message.
        message = StringUtil.isEmpty(message) ? fallback : message;
        return message;
    }

    private void handleSelectDataRequest(String apiUrl, String jsonString, HashMap<String, String> headers, YtSDKKitFramework.IYtSDKKitNetResponseParser responseParser) {
        if (StringUtil.equals(apiUrl, this.configApiUrl)) {
            // The body must be a JSON object with a select_data member. A non-object root throws
            // ClassCastException, and a missing member throws NullPointerException.
            JsonElement root = new JsonParser().parse(jsonString);
            // Gson's toString re-serialises the member as JSON text, so a string value keeps its
            // quotes.
            String selectData = ((JsonObject) root).get("select_data").toString();
            // The callback receives the whole parsed body along with the parser, not just the
            // select_data sent.
            recognizeManager.requestData(recognizeManager.getVerifyType(), selectData, new SelectDataRequestCallback(this, root, responseParser));
        }
    }

    private void updateFlags(YtSDKKit.YtSDKKitWorkMode currentWorkMode) {
        JSONObject sdkConfig = YtSDKKit.getInstance().getSDKConfig(currentWorkMode);
        try {
            // Writes both flags as false into the config object returned for this work mode.
            sdkConfig.put("need_request_log", false);
            sdkConfig.put("need_png", false);
        } catch (JSONException e) {
            AppLog.e(TAG, e.getLocalizedMessage());
        }
    }

    private void updateAppid(YtSDKKit.YtSDKKitWorkMode currentWorkMode) {
        JSONObject sdkConfig = YtSDKKit.getInstance().getSDKConfig(currentWorkMode);
        try {
            // Called before startLivenessProcess reads app_id, so the action sequence is built.
            sdkConfig.put("app_id", "YOUTU_APP_ID_PLACEHOLDER");
        } catch (JSONException e) {
            AppLog.i(TAG, e.getLocalizedMessage());
        }
    }

    private int cameraFacing = 1;
    /**
     * Set from the config's manual_trigger key.
     */
    boolean mManualTrigger = false;
    int numShowCount = 0;

    /**
     * The SDK's event callback. A ui_action of network_request clears canRecord at once, and all
     * other handling is posted to the main thread through HandleEventsRunnable.
     */
    final void handleEvents(HashMap<String, Object> sdkkitParams) {
        AppLog.i(TAG, "handleEvents", sdkkitParams);
        if (sdkkitParams.containsKey("ui_action")) {
            AppLog.i(TAG, "ui action :" + sdkkitParams.get("ui_action"));
            if (sdkkitParams.get("ui_action").equals("network_request")) {
                canRecord = false;
            }
        }
        // A fresh main-looper Handler is used, so UI work runs on the main thread whatever thread
        // called this method.
        new Handler(Looper.getMainLooper()).post(new HandleEventsRunnable(this, sdkkitParams));
    }

    @Override
    public void startPreview(SurfaceHolder holder) {
        try {
            // Does nothing when no camera is open, as after a failed openCamera or after
            // closeCamera.
            if (mOpenedCamera != null) {
                AppLog.i(TAG, "start preview, is previewing");
                //设置preview callback
                mOpenedCamera.setPreviewCallback(new PreviewFrameCallback(this));
                mOpenedCamera.setPreviewDisplay(holder);
                mOpenedCamera.startPreview();
            }
        } catch (Exception e) {
            AppLog.i(TAG, "startPreview", e.getMessage());
        }
    }

    @Override
    public void closeCamera() {
        AppLog.i(TAG, "closeCamera start");
        // The sensor and the framework are torn down before the camera, and the framework
        // singleton is cleared.
        SensorShower.getInstance().stop();
        YtSDKKitFramework.getInstance().deInit();
        YtSDKKitFramework.clearInstance();
        if (mOpenedCamera != null) {
            try {
                // 先调用stop方法
                mOpenedCamera.stopPreview();
                // The preview callback is removed before release so that no frame reaches it
                // afterwards.
                mOpenedCamera.setPreviewCallback(null);
                AppLog.i(TAG, "stop preview, not previewing");
            } catch (Exception e) {
                AppLog.i(TAG, "Error setting camera preview: " + e.getMessage());
            }

            try {
                // 释放camera的share object
                mOpenedCamera.release();
                mOpenedCamera = null;
            } catch (Exception e) {
                AppLog.e(TAG, "Error setting camera preview: " + e.getMessage());
            } finally {
                // The reference is cleared even when release throws, so later calls skip the
                // camera block.
                mOpenedCamera = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.i(TAG, "onActivityResult", requestCode, resultCode);
        // Only request code 100 is handled. RESULT_OK reports success to VerifyService; any other
        // result just finishes, without an exit code.
        if (requestCode == 100) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                finishWithSuccess(null);
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Only these two codes count as retryable in onRetry.
     */
    public boolean isRetryableError(int errCode) {
        return 191328006 == errCode || 191328019 == errCode;
    }

    /**
     * Counts retryable failures; handleMessage compares it with maxRetryCount to choose state 4 or
     * 5.
     */
    int retryCount = 0;
    private int maxRetryCount = 1;
    /**
     * Default colours, replaced in initView by resource colours.
     */
    int faceOk = Color.rgb(0, 255, 0);
    int faceNo = Color.rgb(255, 0, 0);
    int faceClear = Color.argb(0, 0, 0, 0);
    /**
     * Zero-based action indices that startLivenessProcess turns into the one-based
     * action_default_seq.
     */
    private int action2 = 1;
    private int action1 = 0;

}
