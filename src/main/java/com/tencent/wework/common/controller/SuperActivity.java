package com.tencent.wework.common.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jsnx.wechat.R;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.setting.model.SettingEngine;

import unnamed.AndroidUtil;
import unnamed.ITopicListener;
import unnamed.PermissionUtil;

/**
 * The base of the app's screens. onCreate runs initLayout (a returned view becomes the content),
 * initData, bindView, initView and updateData, in that order.
 */
public abstract class SuperActivity extends AppCompatActivity implements ITopicListener {

    /**
     * Red-point keys that the settings screens may show on this screen.
     */
    public String[] mSuperSettingCanShowRedItem;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View content = initLayout(getLayoutInflater());
        if (content != null) {
            setContentView(content);
        }
        initData(this, null);
        bindView();
        initView();
        updateData();
    }

    public void initData(Context context, AttributeSet attrs) {
    }

    public View initLayout(LayoutInflater inflater) {
        return null;
    }

    public void bindView() {
    }

    public void initView() {
    }

    public void updateData() {
    }

    public void refreshRedPoint() {
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isLoginActivity() {
        return false;
    }

    public int getTopBarBackgroundColor() {
        return AndroidUtil.getColor(R.color.custom_color_topbar_default);
    }

    /**
     * The screen's top bar, found by its id in the content.
     */
    public TopBarView getTopBar() {
        return findViewById(R.id.top_bar_view);
    }

    @Override
    public void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data) {
    }

    public void onBackClick() {
        finish();
    }

    public void showProgress(String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The user has seen this screen: its red point is read, and those under it but for the
     * screen's own (mSuperSettingCanShowRedItem).
     */
    public void markRedRead(String key) {
        SettingEngine.getInstance().markRead(key, mSuperSettingCanShowRedItem);
    }

    // Members the identity screens call.

    /**
     * The closing animation of a screen opened with the "popupAnimation" extra; finish() runs it.
     */
    public void doPopDownAnimation() {
    }

    @Override
    public void finish() {
        super.finish();
        if (getIntent() != null && getIntent().getBooleanExtra("popupAnimation", false)) {
            doPopDownAnimation();
        }
    }

    /**
     * Colours the status bar, with dark icons when lightBar is true.
     */
    public void adjustSystemStatusBar(boolean lightBar, int color) {
        getWindow().setStatusBarColor(color);
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(lightBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }
}
