/*
 * Drives the screen shown before a live broadcast starts. It binds the title field, the agreement
 * and speech checkboxes, and the camera and sales views. When the start button is pressed, it
 * builds a create-living request from the intent extras and the current view state and sends it to
 * GroupLiveService. The result comes back through onCreateLivingResult: on success it applies the
 * server's video encoder settings and swaps the top bar to its live buttons, and on failure it
 * shows a phone-bind or error dialog. The rule and privacy text depends on the login country code,
 * and sales info arrives as an event-center event that is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.tencent.wework.cloud_live.trtc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.logic.GrandProfileService;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;

import java.util.Arrays;
import java.util.List;

import unnamed.TrtcLog;
import unnamed.StringUtil;
import unnamed.LiveVideoEngine;
import unnamed.LiveTitleTextWatcher;
import unnamed.VideoBackupClickListener;
import unnamed.AudienceSpeechClickListener;
import unnamed.SalesDescClickListener;
import unnamed.RuleLinkClickListener;
import unnamed.PrivacyLinkClickListener;
import unnamed.CreateLivingCallback;
import unnamed.PhoneBindDialogListener;
import unnamed.KeyboardLayoutListener;
import unnamed.BeautySettings;
import unnamed.LiveConversationUtil;
import unnamed.DialogUtil;
import unnamed.ViewUtil;
import unnamed.AndroidUtil;
import unnamed.LinkTouchMovementMethod;

/**
 * 直播预览
 */
public class LivePreviewFragment extends BaseLivePreviewFragment {
    private static final String TAG = "LivePreviewFragment";

    /**
     * Event-center topics this fragment listens to; onTPFEvent compares the incoming event against
     * the first entry.
     */
    private static final String[] TOPICS = new String[]{
            "event_topic_update_salesinfo"
    };

    protected ImageView cameraRevertImage;
    protected TextView cameraRevertCountText;
    protected TextView startLiveButton;
    protected View salesLayout;

    /**
     * Sent as the request's notopen flag. The default of 1 is overwritten in initData by the
     * intent extra, which falls back to 0 when the extra is absent.
     */
    protected int authType = 1;
    /**
     * Inverted into globalForbidComment when the request is built.
     */
    protected boolean commentEnabled = true;


    private TextView authText;
    public EditText titleEdit;
    private View videoBackupWrap;
    private View audienceSpeechWrap;
    private CheckBox agreeCheckBox;
    private CheckBox speechCheckBox;
    private TextView ruleDescText;

    private ImageView salesLeftIcon;
    private ImageView salesRightIcon;
    private TextView salesTitleText;
    private TextView salesTitleDescText;
    private View cbLayout;
    private KeyboardLayoutListener keyboardLayoutListener;

    /**
     * Time of the last accepted start-button click, used to debounce onStartLiveClicked; 0 lets
     * the first click through.
     */
    private long lastClickTime = 0L;
    private TopBarView mTopBarView;
    protected long mConversationId = 0L;
    protected int mConversationType = 0;
    /**
     * Latest sales info from the event center; it stays null until onSalesInfoChanged runs.
     */
    public GroupliveCgi.LivingSalesInfoInfo salesInfo = null;

    /**
     * Starts as the inflated layout (set in initLayout) and is replaced by the window decor view
     * in setupLayoutListener. View lookups in bindView run before that swap.
     */
    public View rootView;
    public boolean saveBackUrlEnabled = false;
    public int pendingStatus = 0;


    /**
     * Static accessors that give code outside the class access to these private views of a given
     * fragment.
     */
    public static CheckBox getAgreeCheckBox(LivePreviewFragment fragment) {
        return fragment.agreeCheckBox;
    }

    public static CheckBox getSpeechCheckBox(LivePreviewFragment fragment) {
        return fragment.speechCheckBox;
    }

    public static View getCheckBoxLayout(LivePreviewFragment fragment) {
        return fragment.cbLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the sales-info topic; onDestroy unregisters the same TOPICS array.
        AndroidUtil.getEventCenter().register(this, TOPICS);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Reads the conversation and auth settings from the hosting activity's intent, so
        // getActivity() must be non-null here. Missing extras become 0.
        Intent intent = getActivity().getIntent();
        mConversationId = intent.getLongExtra("key_convesation_id", 0L);
        mConversationType = intent.getIntExtra("key_convesation_type", 0);
        authType = intent.getIntExtra("key_auth_type", 0);
        loadAgreedContract();

    }

    @Override
    public void initView() {
        super.initView();
        // Top bar buttons can only be set after bindView has assigned mTopBarView, otherwise this
        // call fails on a null view.
        initTopBarButtons();
    }

    /**
     * Fetches the contracts the user agreed to, but only for a logged-in user with a non-empty
     * country code. When the fetch succeeds (code 0), the rule text is rebuilt so updateCopyRight
     * can read the fetched contracts.
     */
    private void loadAgreedContract() {
        UserInfo userInfo = IAccount.get().getLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        String countryCode = userInfo.getCountryCode();
        if (StringUtil.isEmpty(countryCode)) {
            return;
        }
        GrandProfileService.getService().FetchAgreedContract(countryCode, ((code, errmsg, data) -> {
            if (code == 0) {
                updateCopyRight();
            }
        }));
    }

    @Override
    public void bindView() {
        mTopBarView = rootView.findViewById(com.tencent.qmui.R.id.top_bar_view);
        titleEdit = rootView.findViewById(R.id.liveNameEt);
        // Drops input only when the inserted text is exactly a single newline, so pressing Enter
        // inserts nothing. Pasted text such as "a\nb" is not equal to "\n" and passes unchanged;
        // returning null accepts the input as-is.
        InputFilter titleInputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.toString().contentEquals("\n")) {
                return source.toString().replace("\n", "");
            } else {
                return null;
            }
        };
        // The length filter comes first and caps the title at 20 characters before the newline
        // filter sees the input.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), titleInputFilter});
        titleEdit.addTextChangedListener(new LiveTitleTextWatcher(this));
        startLiveButton = rootView.findViewById(R.id.startLiveTxt);
        agreeCheckBox = rootView.findViewById(R.id.agree_cb);
        speechCheckBox = rootView.findViewById(R.id.speech_cb);
        videoBackupWrap = rootView.findViewById(R.id.video_backup_wrap);
        cbLayout = rootView.findViewById(R.id.cb_layout);
        audienceSpeechWrap = rootView.findViewById(R.id.audience_speech_wrap);
        ruleDescText = rootView.findViewById(R.id.liveRuleDescTxt);
        // Builds the rule text as soon as its view is found; the contract fetch callback may
        // rebuild it later.
        updateCopyRight();
        startLiveButton.setOnClickListener(this::onStartLiveClicked);
        cameraRevertImage = rootView.findViewById(R.id.camearaRevertImg);
        cameraRevertImage.setOnClickListener(LivePreviewFragment::onCameraRevertClicked);
        cameraRevertCountText = rootView.findViewById(R.id.camera_revert_count_tv);
        authText = rootView.findViewById(R.id.authTxt);
        authText.setOnClickListener(LivePreviewFragment::onAuthClicked);
        videoBackupWrap.setOnClickListener(new VideoBackupClickListener(this));
        audienceSpeechWrap.setOnClickListener(new AudienceSpeechClickListener(this));
        // Starts the speech checkbox in sync with the engine's current mic state.
        speechCheckBox.setChecked(LiveVideoEngine.getInstance().isMicEnabled());
        updateSalesView();
        // Must stay last: it swaps rootView to the decor view, and all the lookups above rely on
        // rootView still being the inflated layout.
        setupLayoutListener();
    }

    private void onStartLiveClicked(View view) {
        long now = System.currentTimeMillis();
        // Accepts a click only if more than 1000 ms have passed since the last accepted one.
        // Example: accepted at 5000, a click at 5800 (800 ms later) is ignored, and one at 6001
        // (1001 ms later) is accepted. Ignored clicks do not move lastClickTime.
        if ((now - lastClickTime) > 1000) {
            resetBeautyState();
            createLiving();
            AndroidUtil.hideSoftInput(this.getActivity());
            lastClickTime = now;
        }
    }

    private static void onCameraRevertClicked(View view) {
        // Reports the camera switch to statistics before telling the engine to flip cameras.
        SS.report(79505701, "live_cam_change", 1);
        LiveVideoEngine.getInstance().switchCamera();
    }

    protected void updateSalesView() {
        // Looks up the sales views once and caches them. If the layout has no sales section,
        // salesLayout stays null and the method returns without doing anything.
        if (salesLayout == null) {
            salesLayout = rootView.findViewById(R.id.liveSalesLayout);
            salesLeftIcon = rootView.findViewById(R.id.liveSalesLeftIcon);
            salesRightIcon = rootView.findViewById(R.id.liveSalesRightIcon);
            salesTitleText = rootView.findViewById(R.id.liveSalesTitleTv);
            salesTitleDescText = rootView.findViewById(R.id.liveSalesTitleDesc);
            if (salesTitleDescText != null) {
                salesTitleDescText.setOnClickListener(new SalesDescClickListener(this));
            }
        }
        if (salesLayout == null) {
            return;
        }
        // Info type 1 and 2 each pick their own icon; any other type leaves the icon visible with
        // whatever image it already had.
        if (hasSalesInfo(salesInfo)) {
            salesLeftIcon.setVisibility(View.VISIBLE);
            if (salesInfo.infoType == 1) {
                salesLeftIcon.setImageResource(R.drawable.cloud_live_living_receive_money_icon);
            } else if (salesInfo.infoType == 2) {
                salesLeftIcon.setImageResource(R.drawable.cloud_live_living_miniprogram_icon);
            }
            salesLayout.setOnClickListener(null);
        } else {
            salesLeftIcon.setVisibility(View.GONE);
        }
        if (salesInfo != null) {
            int infoType = salesInfo.infoType;
        }

        // Visibility is decided only by isSalesLayoutVisible, which returns false in this class,
        // so the section stays hidden unless a subclass overrides it.
        salesLayout.setVisibility(isSalesLayoutVisible() ? View.VISIBLE : View.GONE);
    }

    protected boolean isSalesLayoutVisible() {
        return false;
    }

    /**
     * Stores the new info, then redraws the sales section from it.
     */
    protected void onSalesInfoChanged(GroupliveCgi.LivingSalesInfoInfo salesInfo) {
        TrtcLog.d(TAG, "onSalesInfoChanged()", salesInfo);
        this.salesInfo = salesInfo;
        updateSalesView();
    }

    public boolean hasSalesInfo(GroupliveCgi.LivingSalesInfoInfo salesInfo) {
        return false;
    }

    private void updateCopyRight() {
        // Returns early while the rule view is not yet bound; bindView calls this again once the
        // view exists.
        if (ruleDescText == null) {
            return;
        }
        UserInfo userInfo = IAccount.get().getLoginUserInfo();
        // Falls back to country code 86 when there is no user or the user's code is empty.
        String countryCode = "86";
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getCountryCode())) {
            countryCode = userInfo.getCountryCode();
        }
        String ruleDesc = AndroidUtil.getString(R.string.cloud_live_rule);
        String ruleLink = "https://portal.example/wework_admin/liveroom/v2/proto?ref=xcx";
        String nameDesc = " ";
        // Country code 86 joins the two links with a single space; every other code joins them
        // with a spaced localized "and".
        if (!"86".equals(countryCode)) {
            nameDesc = " " + AndroidUtil.getString(R.string.cloud_live_multi_agreement_and) + " ";
        }
        String colonDesc = AndroidUtil.getString(R.string.login_notice_privacy);
        String colonLink = "https://policy.example/privacy";
        // Outside code 86, the names and links come from the fetched contracts: type 1 fills the
        // rule link and type 2 fills the privacy link. Entries of other types are ignored.
        if (!StringUtil.equals("86", countryCode)) {
            GrandLogin.ContractInfo[] resp = GrandProfileService.getService().GetAgreedContract();
            int readDocCount = 0;
            if (resp != null) {
                for (GrandLogin.ContractInfo contract : resp) {
                    if (contract.type == 1) {
                        readDocCount++;
                        ruleDesc = StringUtil.bytesToString(contract.contractName);
                        ruleLink = StringUtil.bytesToString(contract.contractUrl);
                    } else if (contract.type == 2) {
                        readDocCount++;
                        colonDesc = StringUtil.bytesToString(contract.contractName);
                        colonLink = StringUtil.bytesToString(contract.contractUrl);
                    }
                }
            }
            TrtcLog.d(TAG, "initCopyRight()", countryCode, AndroidUtil.getLength(resp), readDocCount);
            // both contracts are required to show the rule text
            if (readDocCount != 2) {
                ruleDescText.setVisibility(View.GONE);
                return ;
            }
        }
        String copyRightText = ruleDesc + nameDesc + colonDesc;
        SpannableString ss = new SpannableString(copyRightText);
        // Link spans are placed by offsets. With r, n and c the lengths of ruleDesc, nameDesc and
        // colonDesc, the rule link covers [0, r) and the privacy link covers [r+n, r+n+c). For
        // example, r=4, n=1 and c=7 give spans [0,4) and [5,12).
        ss = WwLinkify.setLinkSpan(ss, 0, ruleDesc.length(), AndroidUtil.getColor(R.color.common_blue_link_color), AndroidUtil.getColor(R.color.common_blue_link_color),
                new RuleLinkClickListener(this, ruleLink));
        ss = WwLinkify.setLinkSpan(ss, ruleDesc.length() + nameDesc.length(), ruleDesc.length() + nameDesc.length() + colonDesc.length(),
                AndroidUtil.getColor(R.color.common_blue_link_color), AndroidUtil.getColor(R.color.common_blue_link_color),
                new PrivacyLinkClickListener(this, colonLink));
        ruleDescText.setText(ss);
        // A movement method is needed for the clickable spans to receive touches.
        ruleDescText.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    public void checkTitleLength(String editContent, int maxLength) {
        // Shows a tip dialog naming the limit when the text is longer than maxLength; otherwise it
        // does nothing.
        if (editContent.length() > maxLength) {
            DialogUtil.showTipDialog(getContext(), null, AndroidUtil.getString(R.string.calendar_create_title_len_limit_max, maxLength), AndroidUtil.getString(R.string.common_sure), null, null);

            return;
        }
    }

    protected void createLiving() {
        String title = titleEdit.getText().toString();
        GroupliveCgi.CreateNativeLivingReq req = new GroupliveCgi.CreateNativeLivingReq();
        req.convtype = mConversationType;
        req.roomid = mConversationId;
        req.notopen = authType;
        req.globalForbidComment = !commentEnabled;
        req.disableTrtcMic = !LiveVideoEngine.getInstance().isMicEnabled();
        // An empty title is replaced by a localized title built from the author's name, and
        // defaultTheme tells the server that this happened.
        if (StringUtil.isEmpty(title)) {
            title = AndroidUtil.getString(R.string.cloud_live_title_with_author, LiveConversationUtil.getAuthorName(mConversationId));
            req.defaultTheme = true;
        } else {
            req.defaultTheme = false;
        }
        // Converts the boolean into the request's 1/0 field.
        req.savebackurl = saveBackUrlEnabled ? 1 : 0;
        req.theme = StringUtil.stringToBytes(title);
        hasSalesInfo(salesInfo);
        TrtcLog.d("LivePreviewFragment", "onCreateLivingRoomClicked: ", req);
        // 创建直播房间
        GroupLiveService.getGroupLiveService().CreateLiving(req, new CreateLivingCallback(this));
    }

    protected void resetBeautyState() {
        int whiteningValue = BeautySettings.getInstance().getWhiteningValue();
        int smoothingValue = BeautySettings.getInstance().getSmoothingValue();
        BeautySettings.getInstance().getCameraFocusValue();
        BeautySettings.getInstance();
        if (whiteningValue == 20) {
            BeautySettings.getInstance();
            if (smoothingValue == 20) {
                BeautySettings.getInstance();
            }
        }
    }

    public void onCreateLivingResult(int err, int errno, GroupliveCgi.LivingConfig config, String errmsg, GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        // Success requires both err == 0 and a non-null config. The room is entered first, then
        // the encoder is configured, then the appointment-update event is published.
        if (err == 0 && config != null) {
            onLivingRoomCreated(config.livingId, config);
            applyVideoEncodeConf(encodeConf);
            AndroidUtil.getEventCenter().publish("event_topic_update_appointment", 0, 0, 0, null);
        } else {
            // errno -9 leads to the phone-bind dialog, which shows the server's message. Other
            // failures show the server's message, or a generic failure string when that message is
            // empty.
            if (errno == -9) {
                Log.d("LivePreviewFragment", "$$$$$onResult: " + errno);
                showPhoneBindDialog(errmsg);
            } else {
                if (!StringUtil.isEmpty(errmsg)) {
                    DialogUtil.showAlertDialog(getContext(), null, errmsg, AndroidUtil.getString(R.string.common_ok), null);
                } else {
                    DialogUtil.showAlertDialog(getContext(), null, AndroidUtil.getString(R.string.cloud_live_failed), AndroidUtil.getString(R.string.common_ok), null);
                }
            }
        }
    }

    protected void applyVideoEncodeConf(GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        // resolutions accepted from the server
        List<Integer> videoConfList = Arrays.asList(3, 1, 3, 5, 7, 50, 52, 54, 56, 58, 60, 62, 64, 100, 102, 104, 106,
                108, 110, 112);
        try {
            TrtcLog.d(TAG, "enableAdjustRes ", encodeConf.anchorParam.enableAdjustRes,
                    "videoBitrate ", encodeConf.anchorParam.videoBitrate, "videoFps ",
                    encodeConf.anchorParam.videoFps, "videoResolution ", encodeConf.anchorParam.videoResolution);
            TRTCCloudDef.TRTCVideoEncParam videoEncParam = new TRTCCloudDef.TRTCVideoEncParam();
            videoEncParam.enableAdjustRes = encodeConf.anchorParam.enableAdjustRes;
            videoEncParam.videoBitrate = encodeConf.anchorParam.videoBitrate;
            videoEncParam.videoFps = encodeConf.anchorParam.videoFps;
            videoEncParam.videoResolution = encodeConf.anchorParam.videoResolution;
            // The resolution mode is always forced to 1, whatever the server sent.
            videoEncParam.videoResolutionMode = 1;

            // Example: a server resolution of 108 is kept as sent. A value not in the list is
            // replaced by 112, and the bitrate becomes 1600, while fps and enableAdjustRes stay as
            // the server sent them.
            if (!videoConfList.contains(encodeConf.anchorParam.videoResolution)) {
                TrtcLog.d(TAG, "setServerVideoConfig, param invalid");
                videoEncParam.videoResolution = 112;
                videoEncParam.videoBitrate = 1600;
            }
            LiveVideoEngine.getInstance().setVideoEncoderParam(videoEncParam);
        } catch (Exception e) {
            TrtcLog.w(TAG, e);
            LiveVideoEngine.getInstance().resetVideoEncoderParam();
        }
    }

    private static void onAuthClicked(View view) {
    }

    private void showPhoneBindDialog(String msg) {
        // Confirmation dialog whose choices are handled by PhoneBindDialogListener.
        DialogUtil.showConfirmDialog(getContext(), null, msg, 32767,
                AndroidUtil.getString(R.string.cloud_live_living_phone_bind), AndroidUtil.getString(R.string.common_I_know),
                new PhoneBindDialogListener(this));

    }

    protected void onLivingRoomCreated(long livingId, GroupliveCgi.LivingConfig config) {
        TrtcLog.d("LivePreviewFragment", "onLivingRoomCreated()", livingId);
        // 更新标题栏
        mTopBarView.setButton(2, 0, StringUtil.bytesToString(config.theme));
        LiveVideoEngine.getInstance().setSaveBackUrlEnabled(saveBackUrlEnabled);
        // The resize listener, which calls adjustWidth on that view, is registered only when the
        // button is a ConfigurableTextView; this makes the cast in updateTopBarText valid.
        if (mTopBarView.getButtonView(2) instanceof ConfigurableTextView) {
            ViewUtil.addSizeListener(mTopBarView.getButtonView(2),
                    true, (width, height) -> {
                        updateTopBarText(width, height);
                    });
        }
        // Enters the room through the inherited enterLivingRoom before the top bar is switched to
        // its live icons.
        enterLivingRoom(livingId, config);

        updateTopBarForLiving();
    }

    private void updateTopBarText(int width, int height) {
        ((ConfigurableTextView) mTopBarView.getButtonView(2)).adjustWidth(width);
    }

    private void initTopBarButtons() {
        // Preview layout for the top bar: button 1 gets -1 and button 16 has no icon; the live
        // layout later gives them the minimize and camera icons.
        mTopBarView.setButton(1, -1, 0);
        mTopBarView.setButton(16, 0, 0);
        mTopBarView.setButton(64, R.drawable.cloud_live_topbar_beauty, 0);
        setAuthorityButton();
    }

    protected void updateTopBarForLiving() {
        mTopBarView.setButton(1, R.drawable.cloud_live_minimize_icon, 0);
        mTopBarView.setButton(16, R.drawable.cloud_live_topbar_camera, 0);
        mTopBarView.setButton(64, R.drawable.cloud_live_topbar_beauty, 0);
        setAuthorityButton();
    }

    protected void setAuthorityButton() {
        mTopBarView.setButton(8, R.drawable.cloud_live_top_authority_icon, 0);
    }

    private void setupLayoutListener() {
        // Later layout passes are watched on the decor view. onDestroy removes the listener from
        // this same view because rootView keeps pointing at it.
        rootView = getActivity().getWindow().getDecorView();
        final ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) titleEdit.getLayoutParams();
        final ViewGroup.MarginLayoutParams cbLp = (ViewGroup.MarginLayoutParams) cbLayout.getLayoutParams();
        // The listener receives both margin layout params so it can adjust the title field and the
        // checkbox row.
        keyboardLayoutListener = new KeyboardLayoutListener(this, titleLp, cbLp);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onTPFEvent(String event, int appId, int authCode, int topicId, Object data) {
        super.onTPFEvent(event, appId, authCode, topicId, data);
        TrtcLog.d(TAG, "onTPFEvent()", event, appId, authCode, topicId);
        // Acts only on the sales-info topic with a payload of the expected type; other events are
        // just logged after the superclass handles them.
        if (TextUtils.equals(event, TOPICS[0]) && data != null && data instanceof GroupliveCgi.LivingSalesInfoInfo) {
            onSalesInfoChanged((GroupliveCgi.LivingSalesInfoInfo) data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AndroidUtil.getEventCenter().unregister(this, TOPICS);
        // The listener exists only if bindView ran, so the null check avoids touching the view
        // tree for a fragment whose views were never bound.
        if (keyboardLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflates without a parent and stores the result in rootView so bindView can look up
        // views in it.
        return rootView = inflater.inflate(R.layout.fragment_preview_layout, null);
    }
}
