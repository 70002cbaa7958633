/*
 * Lets the user rename a device. createIntent serializes a Common.CliInfo into the "device_item"
 * extra, initData parses it back, and initView fills the edit box with the saved name. A failed
 * parse leaves deviceInfo null, and initView then stops after the top bar. The OK button starts
 * disabled and any text change enables it. Tapping it sends the alias through DeviceManager with a
 * SetAliasCallback, and finishWithDeviceInfo returns the device bytes under the same extra key.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.R;
import com.tencent.weworklocal.foundation.model.pb.Common;

import unnamed.StringUtil;
import unnamed.AppLog;
import unnamed.AndroidUtil;
import unnamed.DeviceManager;
import unnamed.SetAliasCallback;
import unnamed.DeviceInfoUtil;

public class SettingDeviceEditActivity extends SuperActivity implements TextWatcher, TopBarView.OnButtonClickedListener {
    @BindView(R.id.top_bar_view)
    TopBarView mTopBarView = null;
    @BindView(com.jsnx.wechat.R.id.edit_text)
    EditText mEditText = null;
    @BindView(com.jsnx.wechat.R.id.ic_warn)
    View mWarnIcon = null;
    @BindView(com.jsnx.wechat.R.id.edit_text_info_tips)
    TextView mTextInfoTips = null;

    /**
     * Device being edited; null when no extra was passed or parsing failed.
     */
    private Common.CliInfo deviceInfo = null;

    /**
     * Static accessor exposing an instance's private deviceInfo.
     */
    public static Common.CliInfo getDeviceInfo(SettingDeviceEditActivity settingDeviceEditActivity) {
        return settingDeviceEditActivity.deviceInfo;
    }

    /**
     * A null context falls back to the application context. The device travels as serialized
     * bytes, matching parseFrom in initData.
     */
    public static Intent createIntent(Context ctx, Common.CliInfo deviceItem) {
        if (null == ctx) {
            ctx = AndroidUtil.appContext;
        }

        Intent intent = new Intent(ctx, SettingDeviceEditActivity.class);
        intent.putExtra("device_item", Common.CliInfo.toByteArray(deviceItem));

        return intent;
    }

    /**
     * Sets the layout, then returns whatever super.initLayout returns.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(com.jsnx.wechat.R.layout.setting_common_edit_text_fragment_layout);
        return super.initLayout(inflater);
    }

    @Override
    public void bindView() {
        super.bindView();

        ButterKnife.bind(this);

    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Any exception from parsing is swallowed, leaving deviceInfo null for initView to detect.
        if (getIntent().hasExtra("device_item")) {
            try {
                deviceInfo = Common.CliInfo.parseFrom(getIntent().getByteArrayExtra("device_item"));
            } catch (Exception e) {
                // malformed extra: deviceInfo stays null
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        initTopBarView();

        // With no device the top bar is still set up, but the box gets no text or watcher, so OK
        // is never enabled.
        if (null == deviceInfo) {
            AppLog.log(Log.ERROR, "SettingDeviceEditActivity", "device data is null.");
            return;
        }

        mWarnIcon.setVisibility(View.GONE);
        mTextInfoTips.setVisibility(View.GONE);
        mEditText.setHint(R.string.login_apply_device_name_hint);

        String savedName = DeviceInfoUtil.getDeviceName(deviceInfo);
        // An empty saved name leaves the hint showing; otherwise the cursor moves to the end of
        // the prefilled name.
        if (!StringUtil.isEmpty(savedName)) {
            mEditText.setText(savedName);
            mEditText.setSelection(mEditText.getText().length());
        }

        // The watcher is added after setText, so prefilling does not enable the save button.
        mEditText.addTextChangedListener(this);
    }

    /**
     * Button 8 is OK and starts disabled, so saving needs an edit first.
     */
    private void initTopBarView() {
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0, R.string.setting_device_edit_name_title);
        mTopBarView.setButton(8, 0, R.string.common_ok);
        mTopBarView.setButtonEnabled(8, false);
        mTopBarView.setOnButtonClickedListener(this);
    }

    private void enableSaveButton() {
        mTopBarView.setButtonEnabled(8, true);
    }

    /**
     * Back returns RESULT_CANCELED with no data; OK saves the current text.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        switch (id) {
            case 1:
                setResult(RESULT_CANCELED, null);
                finish();
                break;

            case 8:
                saveDeviceAlias(mEditText.getText().toString());
                break;

            default:
                break;
        }
    }

    /**
     * An empty alias is ignored with no feedback. Otherwise a progress indicator shows, and
     * SetAliasCallback gets this activity and the alias.
     */
    private void saveDeviceAlias(final String alias) {
        if (alias.length() < 1) {
            return;
        }

        showProgress(null);
        DeviceManager.setDeviceAlias(alias, deviceInfo, new SetAliasCallback(SettingDeviceEditActivity.this, alias));
    }

    /**
     * Refreshes the device list, then returns the device, serialized as in createIntent, with
     * RESULT_OK.
     */
    public void finishWithDeviceInfo() {
        DeviceInfoUtil.getInstance().refreshDevices();

        Intent result = new Intent();
        result.putExtra("device_item", Common.CliInfo.toByteArray(deviceInfo));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Any change enables saving, even deleting everything. For example, clearing the box enables
     * OK, but saveDeviceAlias then returns at its length check.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        enableSaveButton();
    }
}
