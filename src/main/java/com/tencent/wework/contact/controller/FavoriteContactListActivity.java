/*
 * Hosts a ContactListFragment with list type 3 in the activity's container. The activity supplies
 * the layout and the fragment supplies the list.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jsnx.wechat.R;
import com.tencent.wework.common.controller.SuperActivity;

public class FavoriteContactListActivity extends SuperActivity {

    private ContactListFragment contactListFragment;

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view directly and returns null instead of an inflated view.
        setContentView(R.layout.activity_favorite_contact_list);
        return null;
    }


    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void initView() {
        super.initView();
        // The fragment is created once per activity instance, and a repeated initView() reuses it.
        if(contactListFragment == null){
            contactListFragment = new ContactListFragment();
            contactListFragment.setListType(3);
        }
        // The fragment's simple class name is its tag. It replaces one restored after a
        // recreation, and stays off the back stack so that back closes the screen.
        getSupportFragmentManager().beginTransaction()
                .replace(com.tencent.R.id.container, contactListFragment, contactListFragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Plain explicit intent with no extras; callers start it themselves.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,FavoriteContactListActivity.class);
        return intent;
    }
}
