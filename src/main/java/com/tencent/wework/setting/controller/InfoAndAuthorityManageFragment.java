/*
 * Starts this fragment from an activity through the inherited obtainIntent, which receives the
 * fragment class and the title string resource.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.TitleFragment;

/**
 * What the user's information is shared with, and the permissions given.
 */
public class InfoAndAuthorityManageFragment extends TitleFragment {

    public static void start(Activity activity) {
        activity.startActivity(obtainIntent(activity, InfoAndAuthorityManageFragment.class, R.string.information_and_authority_manage));
    }
}
