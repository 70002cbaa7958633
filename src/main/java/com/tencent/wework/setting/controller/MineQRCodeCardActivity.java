/*
 * Shows the signed-in user's business card. The card is filled from the user's profile, and a
 * dropdown offers to save the card image or open the scanner. initData runs before the card is
 * drawn: when a profile exists, it requests the QR image (or shows an offline alert), reads the
 * corp short name and creates a UserInfo2 that can report back through onUserInfoUpdate. initView
 * sizes the dropdown by screen level, sets up the top bar and fills the card from the user info it
 * has; later updates fill the card again. Public static helpers let separate listener classes
 * reach the private bitmap field and the private save, permission and scanner methods.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.friends.views.BusinessCardView;
import com.tencent.wework.login.controller.LoginScannerActivity;
import com.tencent.wework.setting.R;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;

import unnamed.AccountInfoProvider;
import unnamed.ContactListUtils;
import unnamed.CorpInfoHelper;
import unnamed.DialogUtil;
import unnamed.AndroidUtil;
import unnamed.DisplayConfig;
import unnamed.DisplayHelper;
import unnamed.DropdownItemClickListener;
import unnamed.DropdownMenu;
import unnamed.ImageSaveCallback;
import unnamed.ImageSaveUtil;
import unnamed.NoNetworkOkListener;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.QrCodeImageCallback;
import unnamed.QusIconClickListener;
import unnamed.SubTextIconClickListener;
import unnamed.TextUtil;
import unnamed.UserInfo2;

public class MineQRCodeCardActivity extends SuperActivity
        implements View.OnClickListener, TopBarView.OnButtonClickedListener, UserInfo2.UserInfoCallback {

    private RelativeLayout rootView = null;
    private TopBarView mTopBarView = null;
    public BusinessCardView businessCardView = null;
    private DropdownMenu mDropdownMenu = null;

    private String corpShortName = null;
    private String mName = null;
    private String mPosition = null;

    private int mode = 0;
    private String corpName = null;

    /**
     * Stays null unless initData finds a profile; onUserInfoUpdate replaces it only with non-null
     * values.
     */
    private UserInfo2 mUserInfo = null;
    /**
     * Written and read only through the static setQrCodeBitmap and getQrCodeBitmap helpers.
     */
    private Bitmap qrCodeBitmap = null;
    /**
     * updateCardContent dereferences this, so it must exist before the card is first filled.
     */
    private DisplayConfig displayConfig = null;

    // Entry points used by the listener classes
    public static void setQrCodeBitmap(MineQRCodeCardActivity activity, Bitmap bitmap) {
        activity.qrCodeBitmap = bitmap;
    }

    public static Bitmap getQrCodeBitmap(MineQRCodeCardActivity activity) {
        return activity.qrCodeBitmap;
    }

    /**
     * Forwards to the private permission, save and scanner methods so code outside the class can
     * start those flows.
     */
    public static void accessRequestStoragePermission(MineQRCodeCardActivity activity) {
        activity.requestStoragePermission();
    }

    public static void accessSaveQrCodeCard(MineQRCodeCardActivity activity) {
        activity.saveQrCodeCard();
    }

    public static void accessOnScanner(MineQRCodeCardActivity activity) {
        activity.onScanner();
    }

    /**
     * Plain explicit intent with no extras; this activity reads nothing from its launch intent.
     */
    public static Intent obtainIntent(final Context context) {
        return new Intent(context, MineQRCodeCardActivity.class);
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);

        this.displayConfig = new DisplayConfig();

        // Without a profile, nothing is requested and mUserInfo stays null, so updateCardContent
        // returns early and the card stays empty.
        if (AccountInfoProvider.isProfileExist()) {
            if (NetworkUtil.isNetworkConnected()) {
                // The QR image is requested only when connected; offline, an alert is shown
                // instead, and its OK button is handled by NoNetworkOkListener.
                ContactService.getService().GetMyQRCodeImage(new QrCodeImageCallback(this));
            } else {
                DialogUtil.showAlert(this, null, AndroidUtil.getString(R.string.wording_no_network_text),
                        AndroidUtil.getString(R.string.common_ok), null, new NoNetworkOkListener(this));
            }

            // Walks the current profile's service chain to the logged-in User; the enclosing
            // profile check guards this lookup.
            final User user = Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getServiceManager().GetDepartmentService()
                    .LoginUser();

            this.corpShortName = CorpInfoHelper.getCurrentCorpShortName();

            // Passes this activity as the callback, so onUserInfoUpdate can later refresh the card
            // with newer data.
            this.mUserInfo = UserInfo2.create(user, this, new UserSceneType(7, 0L));
        }

    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        setContentView(com.jsnx.wechat.R.layout.activity_mine_qrcode_card_layout);
        return null;
    }

    @Override
    public void bindView() {
        this.rootView = findViewById(R.id.root_view);
        this.mTopBarView = findViewById(R.id.top_bar_view);
        this.businessCardView = findViewById(com.jsnx.wechat.R.id.business_card_view);
    }

    @Override
    public void initView() {
        this.rootView.setBackgroundColor(getResources().getColor(R.color.common_background_color));

        // Dropdown width depends on the screen size level
        switch (DisplayHelper.getInstance().getScreenLevel()) {
            // Levels 0 and 1 share the small width, and levels 2 to 5 each get their own
            // dimension; any other level leaves mDropdownMenu null.
            case 0:
            case 1:
                this.mDropdownMenu = new DropdownMenu(this, AndroidUtil
                        .getDimensionPixelSize(R.dimen.dropdown_qr_code_card_view_width_small));
                break;
            case 2:
                this.mDropdownMenu = new DropdownMenu(this, AndroidUtil
                        .getDimensionPixelSize(R.dimen.dropdown_qr_code_card_view_width_standard));
                break;
            case 3:
                this.mDropdownMenu = new DropdownMenu(this, AndroidUtil
                        .getDimensionPixelSize(R.dimen.dropdown_qr_code_card_view_width_big));
                break;
            case 4:
                this.mDropdownMenu = new DropdownMenu(this, AndroidUtil
                        .getDimensionPixelSize(R.dimen.dropdown_qr_code_card_view_width_big_than_big));
                break;
            case 5:
                this.mDropdownMenu = new DropdownMenu(this, AndroidUtil
                        .getDimensionPixelSize(R.dimen.dropdown_qr_code_card_view_width_biggest));
                break;

            default:
                break;
        }

        initTopBarView();

        // Fills the card from the data gathered in initData; a null mUserInfo makes this a no-op.
        updateCardContent(this.mUserInfo);
    }

    private void initTopBarView() {
        this.mTopBarView.setVisibility(View.VISIBLE);
        // Button 1 is back, 2 is the title and 8 is More; onTopBarViewButtonClicked acts only on 1
        // and 8.
        this.mTopBarView.setButton(1,
                R.drawable.svg_topbar_icon_back, null);
        this.mTopBarView.setButton(2, 0, R.string.frineds_my_card);
        this.mTopBarView.setButton(8, R.drawable.top_bar_btn_more,
                0);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(final View view, final int buttonId) {
        // Taps on any other button, including the title, are ignored.
        switch (buttonId) {
            case 1:
                finish();
                break;
            case 8:
                doMore(view);
                break;
        }

    }

    private void doMore(final View view) {
        initDropdownMenuOnce();
        this.mDropdownMenu.show(view);
    }

    /**
     * Runs on every More tap: it attaches a new listener and replaces the item list each time
     * before the menu is shown.
     */
    private void initDropdownMenuOnce() {
        if (this.mDropdownMenu != null) {
            this.mDropdownMenu.setOnItemClickListener(new DropdownItemClickListener(this));
        }

        // Items carry ids 0 (save image) and 1 (open scanner), in menu order.
        final ArrayList<DropdownMenu.Item> items = new ArrayList<>();
        items.add(new DropdownMenu.Item(com.jsnx.wechat.R.drawable.drop_down_list_save_local,
                AndroidUtil.getString(R.string.qrcode_card_save_pic),
                0));
        items.add(new DropdownMenu.Item(com.jsnx.wechat.R.drawable.drop_down_list_scan_normal,
                AndroidUtil.getString(R.string.qrcode_card_to_scanner),
                1));
        this.mDropdownMenu.setData(items);
    }

    @Override
    public void onClick(final View view) {
        // Closes the screen only when the clicked view is root_view.
        if (view.getId() == R.id.root_view) {
            finish();
        }
    }

    private void requestStoragePermission() {
        // The permission result goes to PermissionCallback, which holds a reference to this
        // activity.
        PermissionUtil.requestPermission(this, new PermissionCallback(this));
    }

    private void saveQrCodeCard() {
        ImageSaveUtil.saveImage(new ImageSaveCallback(this));
        StatisticsUtil.report(78502730, "ExternalContact_QRCode_save", 1);
    }

    private void onScanner() {
        // The scan is reported before the intercept check, so a blocked attempt is still counted.
        StatisticsUtil.report(78502730, "ExternalContact_QRCode_scan", 1);

        // When the check intercepts, the scanner is not opened.
        if (ContactListUtils.isIntercepted(true)) {
            return;
        }

        LoginScannerActivity.start(this);
    }

    @Override
    public void onUserInfoUpdate(final User user, final UserInfo2 userInfo2) {
        // A null update is ignored, so the last good info stays on screen.
        if (userInfo2 != null) {
            this.mUserInfo = userInfo2;
            updateCardContent(userInfo2);
        }
    }

    public void updateCardContent(final UserInfo2 userInfo2) {
        if (userInfo2 == null) {
            return;
        }
        // The photo comes from the logged-in user's head URL, not from userInfo2.
        getBusinessCardView().setPhotoImage(AccountInfoProvider.getLoginUserHeadUrl());

        // Falls back to getName when the real name is null or empty.
        String realName = userInfo2.mUser.getUserRealName();

        if (TextUtils.isEmpty(realName)) {
            realName = userInfo2.mUser.getName();
        }

        getBusinessCardView().setMainText(realName, UserInfo2.isMale(userInfo2.mUser));

        // The masked corp short name is passed as the second argument to getExternalCorpShortName,
        // and the result is run through TextUtil.format before display.
        final String externalCorpName = CorpInfoHelper.getExternalCorpShortName(userInfo2.mUser,
                CorpInfoHelper.getMaskedCorpShortName(userInfo2.mUser));
        getBusinessCardView().setSubText(TextUtil.format(externalCorpName));
        // The question icon is shown only when the logged-in user is not verified.
        getBusinessCardView().setQusIconVisible(!AccountInfoProvider.getLoginUser().isVerfiedUser());
        getBusinessCardView().setQusOnClickListener(new QusIconClickListener(this));

        // The sub-text icon takes two flags: whether the user's corp is verified, and the negation
        // of the current corp's auth-licence check.
        getBusinessCardView().setSubTextIconVisible(
                CorpInfoHelper.isCorpVerified(userInfo2.mUser),
                !CorpInfoHelper.isCurrentCorpAuthLicence());
        getBusinessCardView().setSubTextIconOnClickListener(new SubTextIconClickListener(this));

        final String userPosition = userInfo2.getPosition(-1L, false);

        // Each subtitle shows its field only when displayConfig allows it and is blanked
        // otherwise, so a refresh also clears values shown earlier.
        if (this.displayConfig.isPositionAvailable()) {
            getBusinessCardView().setSubTitle1(userPosition, 1);
        } else {
            getBusinessCardView().setSubTitle1("");
        }

        if (this.displayConfig.isEmailAvailable()) {
            // Corp mail wins whenever it is non-null, even if it is empty; the personal email is
            // used only when mCorpMail is null.
            getBusinessCardView()
                    .setSubTitle2(userInfo2.mCorpMail == null ? userInfo2.mEmail : userInfo2.mCorpMail);
        } else {
            getBusinessCardView().setSubTitle2("");
        }

        if (this.displayConfig.isMobilePhoneAvailable()) {
            getBusinessCardView().setSubTitle3(userInfo2.mMobile);
        } else {
            getBusinessCardView().setSubTitle3("");
        }

        // The fourth line is cleared on every update.
        getBusinessCardView().setSubTitle4("");
    }

    private BusinessCardView getBusinessCardView() {
        return this.businessCardView;
    }

}
