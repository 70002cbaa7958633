/*
 * Lets the user type a mobile number during the login safe check, titled either for changing a
 * mobile or for filling one in, depending on the type extra. initData reads the type and the auth
 * flag. initView then finds the views, sets the titles and prepares the phone input with the last
 * chosen country code. It also wires listeners for country selection, input changes and the
 * next-step button. A country returned with request code 1 replaces the shown code and is saved to
 * preferences, so the next launch starts with it.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.LightSuperActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.CountryCode;
import unnamed.ConfigFactory;
import unnamed.AndroidUtil;
import unnamed.CountryCodeSelectListener;
import unnamed.PhoneInputChangeListener;
import unnamed.NextStepClickListener;

public class LoginSafeVerifyMobileInputActivity extends LightSuperActivity implements TopBarView.OnButtonClickedListener {
    public InternationalPhoneNumberLineView mInternationalPhoneView;
    BigTitleView mBigTitleView;
    TopBarView mTopBar;
    TextView mErrorView;
    /**
     * Ordinal of MOBILE_INPUT_TYPE read from the Intent; any value other than TYPE_CHANGE gets the
     * fill-in titles.
     */
    private int mType;
    private boolean isAuth;

    public static final String TYPE_KEY = "extra_mobile_input_type";
    public static final String IS_AUTH_KEY = "extra_key_is_auth";

    public enum MOBILE_INPUT_TYPE {
        TYPE_NONE,
        TYPE_CHANGE;
    }

    /**
     * Public, so code outside this class can read it; it starts from the saved preference and is
     * updated in onActivityResult.
     */
    public String countryCode;
    public ConfigurableTextView mActionBtn;

    /**
     * Static accessor exposing the private auth flag to code outside this class.
     */
    public static boolean isAuth(LoginSafeVerifyMobileInputActivity activity) {
        return activity.isAuth;
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(R.layout.login_safe_verify_mobile_input_layout);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Missing extras give TYPE_NONE and a false auth flag.
        mType = getIntent().getIntExtra(TYPE_KEY, MOBILE_INPUT_TYPE.TYPE_NONE.ordinal());
        isAuth = getIntent().getBooleanExtra(IS_AUTH_KEY, false);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        mBigTitleView = findViewById(R.id.big_title_view);
        mInternationalPhoneView = findViewById(com.tencent.wework.login.R.id.international_phone_number_view);
        mErrorView = findViewById(R.id.error_tips_text);
        mActionBtn = findViewById(com.tencent.wework.login.R.id.action_btn);
        if (mType == MOBILE_INPUT_TYPE.TYPE_CHANGE.ordinal()) {
            mBigTitleView.setMainTitle(getString(com.tencent.wework.login.R.string.login_safe_verify_change_mobile));
            mBigTitleView.setSubTitle(getString(com.tencent.wework.login.R.string.login_safe_verify_change_mobile_tips));
        } else {
            mBigTitleView.setMainTitle(getString(com.tencent.wework.login.R.string.login_safe_verify_fill_mobile));
            mBigTitleView.setSubTitle(getString(com.tencent.wework.login.R.string.login_safe_verify_fill_mobile_tips));
        }
        // Uses the last saved selection and falls back to "86" when nothing is stored;
        // onActivityResult writes the same preference key.
        countryCode = ConfigFactory.getInstance().getPreferences().getString(
                "sp_key_last_selected_international_code", "86");
        mInternationalPhoneView.getInputHelper().setCountryCode(CountryCode.fromCode(countryCode));
        mInternationalPhoneView.getInputHelper().setCountryCodeSelectListener(new CountryCodeSelectListener(this));
        // The country code selector is hidden, so the number is entered against the stored code
        // without the picker showing.
        mInternationalPhoneView.getInputHelper().getCountryCodeView().setVisibility(View.GONE);
        mInternationalPhoneView.getInputHelper().showKeyboard();
        mInternationalPhoneView.getInputHelper().setPhoneInputChangeListener(new PhoneInputChangeListener(this));

        mActionBtn.setOnClickListener(new NextStepClickListener(this));
    }

    private void initTopBar() {
        this.mTopBar = findViewById(com.tencent.wework.login.R.id.topbar);
        this.mTopBar.setButton(1, com.tencent.wework.login.R.drawable.top_bar_back_black, null);
        this.mTopBar.getButton(1).setBackgroundResource(0);
        this.mTopBar.setBackgroundColor(getResources().getColor(com.tencent.wework.login.R.color.white));
        this.mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonEnum) {
        // The keyboard is hidden for any top-bar button before handling; only button 1 acts, and
        // it closes the screen.
        AndroidUtil.hideKeyboard(view);
        switch (buttonEnum) {
            case 1:
                finish();
            default:
                break;
        }
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results with another request code and cancelled picks, so the Intent data is
        // read only when a selection was confirmed.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK)
            return;
        final CountryCode code = CountryCode.fromIntent(data);
        mInternationalPhoneView.getInputHelper().setCountryCode(code);
        countryCode = code.getCode();

        ConfigFactory.getInstance().getPreferences().setString("sp_key_last_selected_international_code", code.getCode());
    }

    /**
     * TYPE_KEY takes an ordinal of MOBILE_INPUT_TYPE; for example, TYPE_CHANGE.ordinal() gives the
     * change-mobile titles.
     */
    public static Intent createIntent(Context context, boolean isAuth, int type) {
        Intent intent = new Intent();
        intent.putExtra(IS_AUTH_KEY, isAuth);
        intent.putExtra(TYPE_KEY, type);
        intent.setClass(context, LoginSafeVerifyMobileInputActivity.class);
        return intent;
    }
}
