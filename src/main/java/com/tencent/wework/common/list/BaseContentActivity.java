package com.tencent.wework.common.list;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.wework.common.controller.SuperActivity;

/**
 * Shows one fragment: the class named by the "fragment_class" extra, which reads its parameter
 * from this screen's "type" extra. With "oritation_to_user" the screen turns as the user holds
 * the phone.
 */
public class BaseContentActivity extends SuperActivity {

    @Override
    public void initView() {
        if (getIntent().getBooleanExtra("oritation_to_user", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(android.R.id.content) == null) {
            Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(),
                    getIntent().getStringExtra("fragment_class"));
            manager.beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
