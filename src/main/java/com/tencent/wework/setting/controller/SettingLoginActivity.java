/*
 * Lets the user edit and save the organization domain used for login. initView prefills the saved
 * domain and attaches a text watcher and an editor-action listener that both receive this
 * activity, and initTopBar adds a confirm button (id 8) that starts disabled. onConfirm checks the
 * network, hides the keyboard, disables confirm and passes the lowercased domain to
 * LoginManager.setOrgDomain. onSetSuccess shows a toast and closes the screen.
 */
package com.tencent.wework.setting.controller;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.setting.views.CommonEditTextItemView;

import unnamed.AndroidUtil;
import unnamed.ConfigFactory;
import unnamed.DialogUtil;
import unnamed.LoginManager;
import unnamed.OrgDomainEditorActionListener;
import unnamed.OrgDomainTextWatcher;
import unnamed.SetOrgDomainCallback;
import unnamed.ToastUtil;

/**
 * 更改企业域名
 */
public class SettingLoginActivity extends CommonActivity {
    private CommonEditTextItemView mOrgDomainItemView;

    @Override
    public int baseContentLayout() {
        return R.layout.setting_login_layout;
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mOrgDomainItemView = findViewById(R.id.org_domain);
    }

    @Override
    public void initView() {
        super.initView();
        this.initTopBar();

        this.mOrgDomainItemView.setEditMode(true);
        this.mOrgDomainItemView.setContentEditText(ConfigFactory.getSavedOrgDomain());
        this.mOrgDomainItemView.setContentEditTextHint(getString(com.tencent.wework.setting.R.string.login_org_domain_input_hint));
        this.mOrgDomainItemView.getContentEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        this.mOrgDomainItemView.addTextChangedListener(
                new OrgDomainTextWatcher(
                        this));
        this.mOrgDomainItemView.getContentEditText().setOnEditorActionListener(
                new OrgDomainEditorActionListener(
                        this));

    }

    /**
     * True when the lowercased text is non-empty; whitespace-only text still counts as valid.
     */
    public boolean isOrgDomainValid() {
        return !TextUtils.isEmpty(this.getOrgDomain());
    }

    protected void initTopBar() {
        this.getTopBar().setDefaultStyle(com.tencent.wework.setting.R.string.login_setting);
        this.getTopBar().setButton(8, 0, AndroidUtil.getString(com.tencent.wework.setting.R.string.common_ok));

        // Confirm stays disabled until setConfirmEnabled(true) is called from elsewhere.
        this.setConfirmEnabled(false);
    }

    public final void setConfirmEnabled(boolean enabled) {
        this.getTopBar().setButtonEnabled(8, enabled);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int leftOrRightButton) {
        super.onTopBarViewButtonClicked(view, leftOrRightButton);

        if (leftOrRightButton == 8) {
            this.onConfirm();
        }
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    protected String getOrgDomain() {
        // The stored text is lowercased before use, so "ABC" becomes "abc".
        return this.mOrgDomainItemView.getContentText().toLowerCase();
    }

    public void onConfirm() {
        if (!NetworkUtil.isNetworkConnected()) {
            DialogUtil.showAlert(this, null, AndroidUtil.getString(com.tencent.wework.setting.R.string.wording_no_network_text), AndroidUtil.getString(com.tencent.wework.setting.R.string.common_ok), null);
            return;
        }

        AndroidUtil.hideSoftInput(this);
        // Confirm is disabled before the request is sent, so further taps cannot send another one.
        this.setConfirmEnabled(false);
        LoginManager.setOrgDomain(false, this.getOrgDomain(), new SetOrgDomainCallback(this));
    }

    /**
     * Shows a success toast, then finishes the activity.
     */
    public void onSetSuccess() {
        ToastUtil.show(com.tencent.wework.setting.R.string.common_set_success);
        this.finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching the screen outside the field hides the soft keyboard before normal touch
        // handling runs.
        AndroidUtil.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is also hidden when the screen pauses, so it does not stay open over the
        // next screen.
        AndroidUtil.hideSoftInput(this);
    }
}
