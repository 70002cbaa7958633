/*
 * Shows the country codes from a string-array resource in a plain list. A tap returns the chosen
 * code under CountryCode.EXTRA_CODE with RESULT_OK and closes the screen.
 */
package com.tencent.wework.login.controller;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;

import unnamed.CountryCode;

/**
 * The country-code picker: the chosen code returns to the caller.
 */
public class CountryCodeSelectActivity extends SuperActivity {

    @Override
    public View initLayout(LayoutInflater inflater) {
        final String[] codes = getResources().getStringArray(R.array.login_country_codes);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, codes));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // substring(1) drops the entry's first character, so an entry written as "+86" returns
            // "86".
            setResult(RESULT_OK, new Intent().putExtra(CountryCode.EXTRA_CODE, codes[position].substring(1)));
            finish();
        });
        return list;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }
}
