package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jsnx.wechat.R;

import java.io.Serializable;

/**
 * A guide page: a title, an icon, a tip, a list of detail items (an icon with a text each), a
 * divider and a container with the link. A subclass adjusts the page in customizeView().
 */
public class CommonGuideActivity extends CommonActivity {

    private static final String EXTRA_TYPE = "extra_guide_type";
    private static final String EXTRA_DATA = "extra_guide_data";

    public static class DetailItem implements Serializable {
        public int mIconResId;
        public String mWording;

        public DetailItem(int iconResId, String wording) {
            this.mIconResId = iconResId;
            this.mWording = wording;
        }
    }

    public static class InitDataHolder implements Serializable {
        public String mTopbarTitle;
        public int mIconResId;
        public String mTipsWording;
        public String mUrlStr;
        public DetailItem[] mItems;
    }

    public static Intent createIntent(Context context, int type, InitDataHolder holder) {
        Intent intent = new Intent(context, CommonGuideActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DATA, holder);
        return intent;
    }

    protected View mDivider;
    protected View mContainer;
    private InitDataHolder mData;

    @Override
    public int baseContentLayout() {
        return R.layout.common_guide_layout;
    }

    @Override
    public void bindView() {
        super.bindView();
        mDivider = findViewById(R.id.guide_divider);
        mContainer = findViewById(R.id.guide_container);
    }

    @Override
    public void initView() {
        super.initView();
        mData = (InitDataHolder) getIntent().getSerializableExtra(EXTRA_DATA);
        if (mData == null) {
            mData = new InitDataHolder();
        }
        getTopBar().setDefaultStyle(mData.mTopbarTitle);
        ((ImageView) findViewById(R.id.guide_icon)).setImageResource(mData.mIconResId);
        ((TextView) findViewById(R.id.guide_tips)).setText(mData.mTipsWording);
        ((TextView) findViewById(R.id.guide_url)).setText(mData.mUrlStr);
        LinearLayout list = findViewById(R.id.guide_detail_list);
        if (mData.mItems != null) {
            for (DetailItem item : mData.mItems) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.common_guide_detail_item, list, false);
                row.setCompoundDrawablesWithIntrinsicBounds(item.mIconResId, 0, 0, 0);
                row.setText(item.mWording);
                list.addView(row);
            }
        }
        customizeView();
    }

    public void customizeView() {
    }
}
