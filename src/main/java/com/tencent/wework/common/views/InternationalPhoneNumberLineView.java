package com.tencent.wework.common.views;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

import unnamed.AndroidUtil;
import unnamed.CountryCode;

/**
 * A mobile number with its country code ("+86") in front; a tap on the code picks another. The
 * view is its own input helper.
 */
public class InternationalPhoneNumberLineView extends LinearLayout {

    private final TextView codeView;
    private final EditText phoneView;
    private CountryCode countryCode;

    public InternationalPhoneNumberLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new TextView(context);
        codeView.setTextAppearance(R.style.CommonText);
        codeView.setPadding(0, 0, AndroidUtil.dip2px(12), 0);
        phoneView = new EditText(context);
        phoneView.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneView.setHint(R.string.login_phone_hint);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        addView(codeView);
        addView(phoneView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setCountryCode(CountryCode.fromCode("86"));
    }

    public InternationalPhoneNumberLineView getInputHelper() {
        return this;
    }

    public void setCountryCode(CountryCode code) {
        countryCode = code;
        codeView.setText("+" + code.getCode());
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCodeSelectListener(View.OnClickListener listener) {
        codeView.setOnClickListener(listener);
    }

    public View getCountryCodeView() {
        return codeView;
    }

    public void showKeyboard() {
        AndroidUtil.showSoftInput(phoneView);
    }

    public void setPhoneInputChangeListener(TextWatcher watcher) {
        phoneView.addTextChangedListener(watcher);
    }

    public String getPhoneNumber() {
        return phoneView.getText().toString().trim();
    }
}
