/*
 * Builds the personal settings tab: a profile card (name, English name, status, party or corp
 * name, mail, mobile, avatar) above a column of entry rows that open other screens, plus extra
 * rows added at runtime for H5 apps. The calls depend on each other in order: initData reads corp
 * and admin state and starts async H5 app detail requests, initLayout inflates mRootView, bindView
 * finds every row in it, and initView styles the rows, registers for event-center topics and draws
 * red points. onResume then reloads the user info and refreshes the red points with reporting.
 * mUserInfo feeds every configBriefInfo* method. Red-point flags live in SettingEngine,
 * RedPointState and per-user config keys, and clicks clear them before navigating.
 */
package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.pb.collectionfile.controller.MyFavoriteActivity;
import com.tencent.pb.collectionfile.myfile.controller.CommonFileListActivity;
import com.tencent.wework.colleague.controller.ColleaguePostListActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.views.MainSettingInfoCardView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.BbsWebActivity;
import com.tencent.wework.enterprise.mail.controller.MailEntranceActivity;
import com.tencent.wework.enterprise.redenvelopes.controller.RedEnvelopePersonalStatisticsActivity;
import com.tencent.wework.enterprisemgr.controller.EnterpriseListActivity;
import com.tencent.wework.enterprisemgr.controller.ManageEnterpriseActivity;
import com.tencent.wework.friends.controller.QRCodeVisitingCardActivity;
import com.tencent.wework.launch.WwMainActivity;
import com.tencent.wework.setting.R;
import com.tencent.wework.setting.model.AppItemData;
import com.tencent.wework.setting.model.SettingEngine;
import com.tencent.wework.setting.views.CommonItemView;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.DomainInfo;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwLoginKeys;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.AppBuildConfig;
import unnamed.ConfigFactory;
import unnamed.StringUtil;
import unnamed.ViewUtil;
import unnamed.AppLog;
import unnamed.RedPointState;
import unnamed.AndroidUtil;
import unnamed.UserInfo2;
import unnamed.ContainerClickListener;
import unnamed.BbsStateCallback;
import unnamed.H5AppDetailCallback;
import unnamed.TextLongClickListener;
import unnamed.H5ItemClickListener;
import unnamed.CardItemClickListener;
import unnamed.BbsManager;
import unnamed.SettingStatsReporter;
import unnamed.CorpInfoHelper;
import unnamed.AccountInfoProvider;

/**
 * The fragment is both the click listener for every static row and the top bar button listener, so
 * onClick and onTopBarViewButtonClicked tell the sources apart by view id and button type.
 */
public class MainSettingFragment extends SuperFragment implements View.OnClickListener, TopBarView.OnButtonClickedListener {
    /**
     * Set by updateData only while it is still null; after that it is replaced only through
     * onUserInfoUpdate. Every configBriefInfo* method dereferences it.
     */
    private UserInfo2 mUserInfo = null;
    private String mUserName = null;
    private String mHeadUrl = null;
    /**
     * First filled in initData and shown on the my-enterprise row in initView.
     * configBriefInfoSubTitle3 overwrites it with the party name or the corp short name.
     */
    private String corpShortName = null;
    private String engName = null;
    private MainSettingInfoCardView infoCardView = null;
    private ViewGroup mRootView = null;
    private Context mContext = null;
    private CommonItemView bbsItemView;
    private CommonItemView noticeItemView;
    private CommonItemView myEnterpriseItemView;
    private CommonItemView collectItemView;
    private CommonItemView allFilesItemView;
    private CommonItemView enterpriseContactsItemView;
    private CommonItemView enterpriseAppItemView;
    private CommonItemView manageEnterpriseItemView;
    private CommonItemView settingDetailItemView;
    private CommonItemView redEnvelopeItemView;

    /**
     * The same array is passed to addListener in initView and to removeListener in onDestroy, so
     * both calls cover the same topics. onTPFEvent switches on these strings.
     */
    private String[] mEventMsg = {"event_topic_user_abstract_cache_updata", "topic_bbs_service", "wework.login.event"};

    private boolean isAdmin = false;

    /**
     * Created in initData as a WeakUserInfoListener and handed to getLoginUserInfo, so the
     * profile's callback holds the fragment only weakly.
     */
    private UserInfo2.UserInfoCallback userInfoCallback;

    /**
     * Agent ids in the order delivered by the domain info. initH5ItemViews walks this order, and
     * it decides where each H5 row is inserted.
     */
    private long[] h5AgentIds;
    /**
     * Keyed by agent id. getH5AppItems hands this same map to the outside callbacks, and
     * initH5ItemViews builds rows from it.
     */
    private HashMap<Long, AppItemData> h5AppItems = new HashMap<>();

    /**
     * Re-applies the top bar colour each time the tab is shown. It does nothing when the fragment
     * is not attached to an activity.
     */
    @Override
    public void showFragment() {
        super.showFragment();

        if (null == getActivity()) {
            return;
        }

        getTopBar().setCustomColorAndStatusBar(getActivity().getWindow(), AndroidUtil.getColor(R.color.custom_color_topbar_default));
    }

    /**
     * 填充数据
     */
    @Override
    public void updateData() {
        // Any exception, including one from updatePersonalInfo, is logged here and skips the rest
        // of the top bar setup instead of crashing the tab.
        try {
            if (AccountInfoProvider.isProfileExist()) {
                final UserInfo2 userInfo = AccountInfoProvider.getLoginUserInfo(userInfoCallback, true);

                // Only the first successful fetch fills the card here; later changes arrive
                // through userInfoCallback, so a resume does not redraw the card from a stale
                // copy.
                if (null == mUserInfo) {
                    mUserInfo = userInfo;
                    updatePersonalInfo();
                }
            }

            // Button type 1 (back) is added only when hosted by a BaseContentActivity.
            // onTopBarViewButtonClicked treats type 1 as finish and type 8 as the QR code entry.
            if (getActivity() instanceof BaseContentActivity) {
                getTopBar().setButton(1, R.drawable.svg_topbar_icon_back, 0);
            }
            getTopBar().setButton(2, 0, R.string.main_bottom_tab_setting);
            getTopBar().setButton(8, com.jsnx.wechat.R.drawable.top_bar_qrcode_icon, 0);
            getTopBar().setOnButtonClickedListener(this);
        } catch (Exception e) {
            AppLog.w("MainSettingFragment", "updateData: ", e);
        }
    }

    /**
     * Requires infoCardView from bindView and a non-null mUserInfo. It copies the name, avatar URL
     * and English name into fields, then runs every card setter, and calls updateView only after
     * all of them.
     */
    private void updatePersonalInfo() {

        mUserName = mUserInfo.mName;
        mHeadUrl = AccountInfoProvider.getLoginUserHeadUrl();
        engName = mUserInfo.mEnglishName;

        AppLog.d("MainSettingFragment", "updatePersonalInfo()", mUserInfo.mEnglishName, mUserInfo.mName, mHeadUrl);

        infoCardView.setShareIconVisibility(!AppBuildConfig.shareDisabled);

        infoCardView.setPhotoImage(mHeadUrl, com.jsnx.wechat.R.drawable.contact_avatar_default, false);
        infoCardView.setOnItemClickListener(cardItemClickListener);
        // Runs before the title and the other subtitles; it is also the point where corpShortName
        // is refreshed.
        configBriefInfoSubTitle3();
        configBriefInfoTitle();
        //首行子标题是员工有名称等
        configBriefInfoSubTitle1();
        configBriefInfoSubTitle2();
        //第四行子标题是邮箱
        configBriefInfoSubTitle4();
        configBriefInfoSubTitle5();
        infoCardView.updateView();
        infoCardView.setContainerBackground(0);
        infoCardView.setContainerClickListener(new ContainerClickListener(this));

        infoCardView.setMyQrcodeFooterViewVisible(AppBuildConfig.showMyQrcodeFooter());
    }

    /**
     * 姓名布局
     **/
    private void configBriefInfoTitle() {
        // Title and first subtitle use the same condition, so the two names swap places. In
        // English mode with mEnglishName "Tom" and mName "张三", the title is Tom and subtitle 1 is
        // 张三; otherwise the title is 张三 and subtitle 1 is Tom.
        infoCardView.setTitleRightArrowVisible(false);
        final String title;
        if (isEngMode() && !StringUtil.isEmpty(mUserInfo.mEnglishName)) {
            title = mUserInfo.mEnglishName;
        } else {
            title = mUserInfo.mName;
        }
        infoCardView.setTitle(title);
        ViewUtil.styleTitle(infoCardView.getTitleView());
    }

    /**
     * 名称英文名布局
     **/
    private void configBriefInfoSubTitle1() {
        // An empty English name falls to the else branch even in English mode, so the title keeps
        // the native name and this subtitle shows the empty English name.
        if (isEngMode() && !StringUtil.isEmpty(mUserInfo.mEnglishName)) {
            infoCardView.setSubTitle1(mUserInfo.mName);
        } else {
            infoCardView.setSubTitle1(mUserInfo.mEnglishName);
        }
    }

    /**
     * 自定义状态布局
     **/
    private void configBriefInfoSubTitle2() {
        // Without a profile the subtitle is left as it was, not cleared. An empty status text
        // blanks the line.
        if (AccountInfoProvider.isProfileExist()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
            final String content = mUserInfo.getStatusText(-1L, true);
            if (!StringUtil.isEmpty(content)) {
                infoCardView.setSubTitle2(content, 32767);
            } else {
                infoCardView.setSubTitle2("");
            }
        }
    }

    /**
     * 公司名布局
     **/
    private void configBriefInfoSubTitle3() {
        // Stays 0 when the corp is neither verified nor lacking an auth licence, so in that case
        // no specific icon resource is chosen.
        int subTitle3IconResId = 0;
        // When the config asks for the party name, it comes from the user's main unit; a missing
        // user, unit or unit info blanks the line. Otherwise the current corp short name is shown.
        if (AndroidUtil.appConfig.showPartyName()) {
            if (mUserInfo != null && mUserInfo.mUser != null && mUserInfo.mUser.getMainUnitInfo() != null) {
                corpShortName = StringUtil.toDisplayString(mUserInfo.mUser.getMainUnitInfo().partyName);
                infoCardView.setSubTitle3(corpShortName);
            } else {
                infoCardView.setSubTitle3("");
            }
        } else {
            corpShortName = CorpInfoHelper.getCurrentCorpShortName();
            infoCardView.setSubTitle3(corpShortName);
        }

        infoCardView.setSubTitle3ArrowVisible(false);
        // Verified wins over the licence check; the question icon is used only for a corp that is
        // unverified and has no auth licence.
        if (CorpInfoHelper.isCurrentCorpVerified()) {
            subTitle3IconResId = R.drawable.enterprise_verifyed_icon;
        } else if (!CorpInfoHelper.isCurrentCorpAuthLicence()) {
            subTitle3IconResId = com.jsnx.wechat.R.drawable.enterprise_qus_icon;
        }
        infoCardView.setmSubtitle3TextViewDrawable(subTitle3IconResId);
    }

    /**
     * 邮箱布局
     **/
    private void configBriefInfoSubTitle4() {
        // Mail is shown only if the user's visiting-card setting allows it and external field 2 is
        // not closed. mCorpMail is preferred, and mEmail is used only when mCorpMail is null, not
        // when it is empty.
        if (AccountInfoProvider.isProfileExist()) {
            final boolean isDisplayMailInVisitingCard = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                    .getBool("KEY_BOOL_VISITTINGCARD_MAIL");
            if (isDisplayMailInVisitingCard && !CorpInfoHelper.isExternalFieldClosed(2)) {
                infoCardView.setSubTitle4(mUserInfo.mCorpMail == null ? mUserInfo.mEmail : mUserInfo.mCorpMail);
            } else {
                infoCardView.setSubTitle4("");
            }
        }
    }

    /**
     * 手机号布局
     **/
    private void configBriefInfoSubTitle5() {
        // Same gate as the mail line but with the mobile setting and external field 1. Without a
        // profile, both lines keep their previous text.
        if (AccountInfoProvider.isProfileExist()) {
            final boolean isDisplayMobileInVisitingCard = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                    .getBool("KEY_BOOL_VISITTINGCARD_MOBILE");
            if (isDisplayMobileInVisitingCard && !CorpInfoHelper.isExternalFieldClosed(1)) {
                infoCardView.setSubTitle5(mUserInfo.mMobile);
            } else {
                infoCardView.setSubTitle5("");
            }
        }
    }


    private boolean isEngMode() {
        return SettingEngine.getInstance().isEngNameMode();
    }


    /**
     * The answer comes back through BbsStateCallback; refreshBbsItem is the static entry that
     * reaches updateBbsItem from outside.
     */
    private void refreshBbsState() {
        BbsManager.queryBbsState(new BbsStateCallback(this));
    }

    /**
     * Leaves the row untouched when BBS is disabled.
     */
    private void updateBbsItem(boolean isShow) {
        if (!BbsManager.isBbsEnabled())
            return;

        if (null != bbsItemView) {

            bbsItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_bbs), com.jsnx.wechat.R.drawable.svg_app_card_bbs);
            bbsItemView.setButtonOne(AndroidUtil.getDrawable(R.drawable.setting_next_normal));
            bbsItemView.setOnClickListener(this);

            bbsItemView.setContentDividerVisible(false);

            boolean isBbsNew = BbsManager.getInstance().hasNewContent();
            int redPointCount = BbsManager.getInstance().getUnreadCount();

            AppLog.d("MainSettingFragment", "updateBbsItem", isBbsNew, redPointCount);

            // An unread count beats the new-content dot. For example, unread 3 with new content
            // shows the number 3; unread 0 with new content shows a dot; otherwise no dot.
            if (redPointCount > 0) {
                bbsItemView.setRedCount(redPointCount);
            } else if (isBbsNew) {
                bbsItemView.setRedPointVisible(true);
            } else {
                bbsItemView.setRedPointVisible(false);
            }
            // Non-publish builds always show the row; publish builds show it only when the
            // callback passes isShow true.
            ViewUtil.setVisible(bbsItemView, !AppBuildConfig.IS_PUBLISH || isShow);
            if (!AppBuildConfig.IS_PUBLISH
                    || CorpInfoHelper.getCurrentCorpInfo().hasBbs) {
                noticeItemView.setContentDividerVisible(false);
            }
        }
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        // Stored before super.initData so the context is already in place while the base class
        // initialises.
        mContext = context;
        super.initData(context, attributeSet);
        corpShortName = CorpInfoHelper.getCurrentCorpShortName();
        isAdmin = AccountInfoProvider.isCurrentUserEnterpriseAdmin();
        // The callback wrapper is built here, before any updateData call can pass it to
        // getLoginUserInfo.
        userInfoCallback = new WeakUserInfoListener(this);
        // Red-point state is loaded before initView calls refreshRedPoint, which reads it through
        // isRedPointShow.
        SettingEngine.getInstance().loadRedPoints();

        loadH5AppItems();
    }

    /**
     * A missing domain info leaves h5AgentIds null and requests nothing. Ids of 0 or below are
     * skipped, and each positive id gets its own async detail request whose callback carries that
     * id.
     */
    private void loadH5AppItems() {
        WwLoginKeys.DomainsInfo domainsInfo = DomainInfo.get();
        h5AgentIds = domainsInfo == null ? null : domainsInfo.myinfoH5AgentIds;
        if (h5AgentIds != null && h5AgentIds.length > 0) {
            AppLog.i("MainSettingFragment", "loadH5AppItems, size : ", h5AgentIds.length);

            for (long h5AgentId : h5AgentIds) {
                if (h5AgentId > 0) {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService()
                            .GetNewOneCorpAppDetailByAgentId(h5AgentId, new H5AppDetailCallback(MainSettingFragment.this, h5AgentId));
                }
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {

        // Inflated without a parent; this root is returned to the base class and is the only view
        // bindView searches.
        mRootView = (ViewGroup) layoutInflater.inflate(com.jsnx.wechat.R.layout.setting_main_layout, null);
        return mRootView;
    }

    @Override
    public void bindView() {
        super.bindView();

        // The top bar must be set before getTopBar is used on the next line.
        setTopBar(mRootView.findViewById(R.id.top_bar_view));
        getTopBar().setCustomColorAndStatusBar(getActivity().getWindow(), AndroidUtil.getColor(R.color.custom_color_topbar_default));
        infoCardView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_brief_info_card_view);
        infoCardView.setAllTextOnLongClickListener(new TextLongClickListener(MainSettingFragment.this));
        collectItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_collect);
        noticeItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_notice);
        bbsItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_bbs);
        allFilesItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_all_files);
        enterpriseAppItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_enterprise_app);
        myEnterpriseItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_my_enterprise);
        enterpriseContactsItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_enterprise_contacts);
        manageEnterpriseItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_manage_enterprise);
        settingDetailItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_detail);
        redEnvelopeItemView = mRootView.findViewById(com.jsnx.wechat.R.id.setting_red_envelope);
    }

    /**
     * Unlike refreshRedPointsWithReport it has no null checks, so it may only run after bindView.
     * The red envelope dot is updated only while that row is visible.
     */
    @Override
    public void refreshRedPoint() {
        myEnterpriseItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShow("rp.mycompany"));
        collectItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShow("rp.collect"));
        noticeItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShow("rp.remind"));
        refreshAppRedPoint(false);
        refreshSettingDetailRedPoint();
        if (redEnvelopeItemView.getVisibility() == View.VISIBLE) {
            redEnvelopeItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShow("rp.redenvolope"));
        }
    }

    private void refreshSettingDetailRedPoint() {
        if (null != settingDetailItemView) {
            settingDetailItemView.setRedPointVisible(RedPointState.settingDetailFirstRedPoint.get() || RedPointState.settingDetailSecondRedPoint.get());
        }
    }

    /**
     * When report is true the report-counting check is used instead of the plain one. The row is
     * hidden whenever the host shows a workbench tab, and any Throwable is logged with only the
     * report flag.
     */
    public void refreshAppRedPoint(boolean report) {
        try {
            AppLog.d("MainSettingFragment", "refreshAppRedPoint isMainTabShowWorkbencgTab: ", isMainTabShowWorkbenchTab(), "report: ", report);
            if (null != enterpriseAppItemView) {
                if (!isMainTabShowWorkbenchTab()) {
                    enterpriseAppItemView.setVisibility(View.VISIBLE);
                    boolean show = report ? SettingEngine.getInstance().isRedPointShowWithReport("rp.application") : SettingEngine.getInstance().isRedPointShow("rp.application");
                    enterpriseAppItemView.setRedPointVisible(show);
                } else {
                    enterpriseAppItemView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            AppLog.w("MainSettingFragment", "refreshAppRedPoint report: ", report);
        }
    }

    /**
     * 刷新红点并上报
     */
    public void refreshRedPointsWithReport() {
        // Same rows as refreshRedPoint but through the reporting checks. The null checks let it
        // run even when bindView has not set the rows.
        if (null != myEnterpriseItemView) {
            myEnterpriseItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShowWithReport("rp.mycompany"));
        }
        if (null != collectItemView) {
            collectItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShowWithReport("rp.collect"));
        }
        if (null != noticeItemView) {
            noticeItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShowWithReport("rp.remind"));
        }
        refreshAppRedPoint(true);
        refreshSettingDetailRedPoint();
        if (null != redEnvelopeItemView
                && redEnvelopeItemView.getVisibility() == View.VISIBLE) {
            redEnvelopeItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShowWithReport("rp.redenvolope"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // One drawable instance is shared as the arrow on every static row.
        Drawable arrowRightDrawable = getResources().getDrawable(R.drawable.setting_next_normal);

        myEnterpriseItemView.setBlackTitle(AndroidUtil.getString(R.string.setting_my_enterprise));
        myEnterpriseItemView.setButtonOne(arrowRightDrawable);
        // Shows whichever corpShortName is current: the value from initData, or the one
        // configBriefInfoSubTitle3 wrote if the card was filled first.
        myEnterpriseItemView.setButtonTwo(corpShortName);
        myEnterpriseItemView.setOnClickListener(this);

        // The manage-enterprise row is always hidden here; the files and contacts rows below are
        // configured but also left hidden.
        manageEnterpriseItemView.setVisibility(View.GONE);

        collectItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_my_collection), com.jsnx.wechat.R.drawable.item_icon_collection);
        collectItemView.setTopDividerVisible(true);
        collectItemView.setContentDividerVisible(false);
        collectItemView.setButtonOne(arrowRightDrawable);
        collectItemView.setOnClickListener(this);

        noticeItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_my_notice), com.jsnx.wechat.R.drawable.item_icon_notice);
        noticeItemView.setButtonOne(arrowRightDrawable);
        noticeItemView.setOnClickListener(this);
        noticeItemView.setContentDividerVisible(false);

        allFilesItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_all_files), R.drawable.ic_gps_fixed_black_24dp);
        allFilesItemView.setButtonOne(arrowRightDrawable);
        allFilesItemView.setOnClickListener(this);
        allFilesItemView.setVisibility(View.GONE);

        enterpriseContactsItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_enterprise_contacts), R.drawable.item_icon_enterprise_contacts);
        enterpriseContactsItemView.setButtonOne(arrowRightDrawable);
        enterpriseContactsItemView.setTopDividerVisible(true);
        enterpriseContactsItemView.setOnClickListener(this);
        enterpriseContactsItemView.setVisibility(View.GONE);

        enterpriseAppItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.setting_enterprise_app), com.jsnx.wechat.R.drawable.item_icon_my_app);
        enterpriseAppItemView.setButtonOne(arrowRightDrawable);
        enterpriseAppItemView.setTopDividerVisible(true);
        enterpriseAppItemView.setOnClickListener(this);

        settingDetailItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.back_to_setting_main), com.jsnx.wechat.R.drawable.item_icon_setting);
        settingDetailItemView.setButtonOne(arrowRightDrawable);
        settingDetailItemView.setTopDividerVisible(true);
        settingDetailItemView.setOnClickListener(this);

        refreshEnterpriseItems();
        // Paired with removeListener in onDestroy; from here on onTPFEvent can run and touch
        // infoCardView.
        AndroidUtil.getEventCenter().addListener(this, mEventMsg);

        // The red envelope row is configured only when the corp has the feature; otherwise it is
        // hidden, which also stops its red point from being refreshed.
        if (CorpInfoHelper.isRedEnvelopeEnabled()) {
            redEnvelopeItemView.setVisibility(View.VISIBLE);
            redEnvelopeItemView.setBlackTitleWithIcon(AndroidUtil.getString(R.string.red_envelop), com.jsnx.wechat.R.drawable.item_icon_redenv);
            redEnvelopeItemView.setButtonOne(arrowRightDrawable);
            redEnvelopeItemView.setTopDividerVisible(false);
            redEnvelopeItemView.setOnClickListener(this);
        } else {
            redEnvelopeItemView.setVisibility(View.GONE);
        }

        // H5 rows are built before the red points are drawn. Only app details already stored in
        // h5AppItems by this point get a row.
        initH5ItemViews();
        //回显小红点
        refreshRedPoint();
    }

    //初始化H5类的AppItem View
    private void initH5ItemViews() {
        // i walks h5AgentIds while count counts only ids that have stored details. For ids [11,
        // 22, 33] with details for 11 and 33, count becomes 0 and then 1. The first row gets the
        // top divider, and the second, with count equal to size minus 1, gets the bottom margin
        // and divider type 0.
        if (h5AppItems.isEmpty()) {
            AppLog.i("MainSettingFragment", "mH5AppItems is empty");
            return;
        }
        AppLog.i("MainSettingFragment", "initH5ItemViews, size : ", h5AppItems.size());
        int count = -1;
        for (int i = 0; i < h5AgentIds.length; i++) {
            long agentId = h5AgentIds[i];
            AppItemData itemData = h5AppItems.get(agentId);

            AppLog.i("MainSettingFragment", "initH5ItemViews, agentId : ", agentId, " itemData != null", itemData != null);

            if (itemData != null) {
                count++;
                CommonItemView commonItemView = new CommonItemView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.getDimensionPixelSize(R.dimen.common_item_view_height));
                // Only the last H5 row gets the extra bottom margin that separates the group from
                // what follows.
                if (count == h5AppItems.size() - 1) {
                    layoutParams.bottomMargin = AndroidUtil.getDimensionPixelSize(R.dimen.setting_main_item_margine);
                }
                commonItemView.setLayoutParams(layoutParams);
                commonItemView.setButtonOne(getResources().getDrawable(R.drawable.setting_next_normal));
                commonItemView.setBlackTitleWithIcon(itemData.appName, itemData.iconUrl, true);
                if (count == 0) {
                    commonItemView.setTopDividerVisible(true);
                }
                commonItemView.setBottomDividerVisible(true);
                if (count == h5AppItems.size() - 1) {
                    commonItemView.setBottomDividerType(0);
                } else {
                    commonItemView.setBottomDividerType(1);
                }
                // Each row's listener carries its own view and item data, so one click handler
                // type can serve any number of H5 rows.
                commonItemView.setOnClickListener(new H5ItemClickListener(MainSettingFragment.this, commonItemView, itemData));
                LinearLayout linearLayout = mRootView.findViewById(com.jsnx.wechat.R.id.common_item_linear_layout);
                // The insert position comes from the agent's index in h5AgentIds, not from count,
                // placing rows right after the info card in agent order.
                linearLayout.addView(commonItemView, linearLayout.indexOfChild(infoCardView) + i + 1);
            } else {
                AppLog.i("MainSettingFragment", "itemData is null, index : ", i);
            }
        }
    }

    /**
     * The contacts dot stays on until goEnterpriseContacts stores the clicked flag.
     */
    public void refreshEnterpriseItems() {
        if (null != enterpriseContactsItemView) {
            boolean isEnterpriseContactsEntranceClicked = getConfigBoolean("common_config_enterprise_contacts_clicked", false);
            enterpriseContactsItemView.setRedPointVisible(!isEnterpriseContactsEntranceClicked);
        }

        refreshSettingDetailRedPoint();

        if (null != myEnterpriseItemView) {
            int count = 0;
            // The key is scoped by gid so each account keeps its own flag; a true value sets the
            // count to -1 and false sets 0. onClick removes this key.
            String key = "key_setting_my_corp_item_need_show_red" + AccountInfoProvider.getGid();
            if (ConfigFactory.getInstance().getUserConfig().getBoolean(key, false)) {
                count = -1;
            }
            myEnterpriseItemView.setRedCountText(count);
        }

        // Ends with an async BBS query, so the BBS row updates later than the other items.
        refreshBbsState();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonType) {
        // Type 1 finishes the host, type 8 reports a statistic and opens the QR visiting card, and
        // any other button type does nothing.
        if (buttonType != 1) {
            if (buttonType == 8) {
                StatisticsUtil.reportIdKey(78502730, "ExternalContact_Me_QRCode", 1);
                QRCodeVisitingCardActivity.start(getActivity());
            }
        } else {
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        // Each row's red point is cleared before navigating, so the refresh in onResume on return
        // no longer shows it.
        switch (view.getId()) {
            case com.jsnx.wechat.R.id.setting_brief_view:
                //有新功能
                SettingEngine.getInstance().clearRedPoint("rp.meinfo");
                goMineInfo();
                break;
            case com.jsnx.wechat.R.id.setting_my_enterprise:
                //有新功能
                SettingEngine.getInstance().clearRedPoint("rp.mycompany");
                // Removing the gid-scoped key makes the next refreshEnterpriseItems set the count
                // to 0.
                ConfigFactory.removeKey("key_setting_my_corp_item_need_show_red" + AccountInfoProvider.getGid());
                goMyEnterpriseList();
                break;
            case com.jsnx.wechat.R.id.setting_notice:
                //有新功能
                SettingEngine.getInstance().clearRedPoint("rp.remind");
                goAlertList();
                break;
            case com.jsnx.wechat.R.id.setting_collect:
                //有新功能
                SettingEngine.getInstance().clearRedPoint("rp.collect");
                goMyFavorite();
                break;
            case com.jsnx.wechat.R.id.setting_all_files:

                goAllFiles();
                break;
            case com.jsnx.wechat.R.id.setting_bbs:
                SettingEngine.getInstance().clearRedPoint("rp.bbs");
                goBbs();
                break;
            case com.jsnx.wechat.R.id.setting_enterprise_app:
                SettingEngine.getInstance().clearRedPoint("rp.application");
                goEnterpriseApp();
                break;
            case com.jsnx.wechat.R.id.setting_detail:
                // Both flags are cleared because refreshSettingDetailRedPoint shows the dot while
                // either one is true.
                RedPointState.settingDetailFirstRedPoint.set(false);
                RedPointState.settingDetailSecondRedPoint.set(false);
                goSettingDetail();
                break;
            case com.jsnx.wechat.R.id.setting_colleague_bbs:
                StatisticsUtil.reportCountItem(StatisticsUtil.EmCountReportItem.BBS_WORKBENCH_ENTRY_CLICK, 1);
                AndroidUtil.startActivitySafely(getActivity(), ColleaguePostListActivity.createIntent(0, null));
                break;

            case com.jsnx.wechat.R.id.setting_enterprise_contacts:
                goEnterpriseContacts();
                break;
            case com.jsnx.wechat.R.id.setting_manage_enterprise:
                goManageEnterprisePage();
                break;
            case com.jsnx.wechat.R.id.setting_red_envelope:
                SettingEngine.getInstance().clearRedPoint("rp.redenvolope");
                goRedEnvelopeHistory();
                break;
        }
    }

    private void goEnterpriseApp() {
        StatisticsUtil.reportEvent(78502671, "appcenter");

        startActivity(EnterpriseAppActivity.createIntent(getActivity(), new EnterpriseAppActivity.Params()));
    }

    private void goAlertList() {
        startActivity(new Intent(getActivity(), AlertListActivity.class));
    }

    private void goMyFavorite() {
        startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
    }

    private void goBbs() {
        BbsWebActivity.launch();
        BbsManager.getInstance().onEntryClicked();
    }

    private void goAllFiles() {
        startActivity(new Intent(getActivity(), CommonFileListActivity.class));
    }

    private void goManageEnterprisePage() {
        startActivity(new Intent(getActivity(), ManageEnterpriseActivity.class));
    }

    private void goMyEnterpriseList() {

        AppLog.d("MainSettingFragment", "EnterpriseService setting goMyEnterpriseList");
        // Result code 300 is not handled in onActivityResult, so its result goes only to the base
        // class.
        startActivityForResult(new Intent(getActivity(), EnterpriseListActivity.class), 300);
    }

    private void goSettingDetail() {
        Intent intent = new Intent(getActivity(), SettingDetailActivity.class);
        SettingStatsReporter.reportClickPosition(1);
        // The settings row's dot is re-evaluated with reporting before the detail screen starts.
        settingDetailItemView.setRedPointVisible(SettingEngine.getInstance().isRedPointShowWithReport("rp.setting"));
        startActivity(intent);
    }

    private void goMineInfo() {
        // Started for result with code 1, which onActivityResult also leaves to the base class;
        // the page is marked as shown after the launch call.
        startActivityForResult(new Intent(getActivity(), SettingMineInfoActivity.class), 1);
        markMineInfoPageShown();
    }

    /**
     * 使用config的key包含id
     */
    private boolean isMineInfoPageShown() {
        // The key includes the corp id, so the flag is per corp; a missing key reads as false.
        final long corpId = AccountInfoProvider.getCorpId();
        final String key = "key_setting_show_mine_info_page" + corpId;
        boolean result = false;
        if (ConfigFactory.getInstance().getUserConfig().contains(key)) {
            result = ConfigFactory.getInstance().getUserConfig().getBoolean(key, false);
        }
        return result;
    }

    /**
     * 使用config的key包含id
     * 确保每个用户第一次进入都标记为true
     */
    private void markMineInfoPageShown() {
        // A corp id of 0 or below writes nothing, and the flag is written only while it still
        // reads false, so it is set at most once per corp.
        final long corpId = AccountInfoProvider.getCorpId();
        if (corpId <= 0) {
            return;
        }
        final String key = "key_setting_show_mine_info_page" + corpId;
        if (!isMineInfoPageShown()) {
            ConfigFactory.getInstance().getUserConfig().setBoolean(key, true);
        }
    }

    private void goEnterpriseContacts() {
        // The flag is stored before the screen opens, so the next refreshEnterpriseItems hides the
        // contacts dot.
        setConfigBoolean("common_config_enterprise_contacts_clicked", true);
        EnterpriseContactActivity.start(getActivity());
    }

    private void goRedEnvelopeHistory() {
        StatisticsUtil.reportIdKey(78502492, "c_hb_history_enter", 1);
        startActivity(new Intent(getActivity(), RedEnvelopePersonalStatisticsActivity.class));
    }

    @Override
    public void onResume() {
        // User data and enterprise items refresh before the reporting red-point pass;
        // super.onResume runs last.
        AppLog.w("MainSettingFragment", "on resume");
        updateData();
        refreshEnterpriseItems();
        refreshRedPointsWithReport();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same topics registered in initView, so no event reaches this fragment after
        // it is destroyed.
        AndroidUtil.getEventCenter().removeListener(mEventMsg, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK is acted on, by opening the mail entrance; every
        // result still reaches super.
        switch (requestCode) {
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    MailEntranceActivity.start(getActivity());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static so it holds no implicit outer reference. Once the fragment is collected, updates are
     * dropped silently.
     */
    static class WeakUserInfoListener implements UserInfo2.UserInfoCallback {
        private WeakReference<MainSettingFragment> fragmentRef;

        public WeakUserInfoListener(MainSettingFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onUserInfoUpdate(User user, UserInfo2 updateUser) {
            MainSettingFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onUserInfoUpdate(user, updateUser);
            }
        }
    }

    /**
     * A null update is ignored and the card keeps the previous user info; a non-null one replaces
     * mUserInfo and redraws the whole card.
     */
    private void onUserInfoUpdate(User user, UserInfo2 updateUser) {
        AppLog.w("MainSettingFragment", "onUserInfoUpdate()", updateUser);
        if (updateUser != null) {
            mUserInfo = updateUser;
            updatePersonalInfo();
        }
    }

    public void setConfigBoolean(String key, boolean value) {
        ConfigFactory.getInstance().getUserConfig().setBoolean(key, value);
    }

    public boolean getConfigBoolean(String key, boolean defValue) {
        return ConfigFactory.getInstance().getUserConfig().getBoolean(key, defValue);
    }

    @Override
    public void onTPFEvent(String msg, int order, int errCode, int wParam, Object lParam) {
        super.onTPFEvent(msg, order, errCode, wParam, lParam);
        AppLog.d("MainSettingFragment", "MainSettingFragment onTPFEvent", msg, order);
        switch (msg) {
            case "event_topic_user_abstract_cache_updata":
                if (109 == order && lParam instanceof String) {
                    infoCardView.setPhotoImage((String) lParam, com.jsnx.wechat.R.drawable.contact_avatar_default, false);
                }
                break;
            case "topic_bbs_service":
                if (100 == order) {
                    refreshBbsState();
                }
                break;
            case "wework.login.event":
                if (11 == order) {
                    refreshEnterpriseItems();
                }
                break;
        }
    }

    // 供外部回调类访问
    public static void openMineInfo(MainSettingFragment fragment) {
        fragment.goMineInfo();
    }

    public static void refreshBbsItem(MainSettingFragment fragment, boolean isShow) {
        fragment.updateBbsItem(isShow);
    }

    /**
     * Returns the field itself rather than a copy, so entries the callbacks store land in the map
     * that initH5ItemViews reads.
     */
    public static HashMap getH5AppItems(MainSettingFragment fragment) {
        return fragment.h5AppItems;
    }

    /**
     * False unless the fragment is in the root activity and that activity is a WwMainActivity;
     * only then does the host's workbench tab flag decide.
     */
    boolean isMainTabShowWorkbenchTab() {
        if (!isRootActivity()) {
            return false;
        }
        if (!(getActivity() instanceof WwMainActivity)) {
            return false;
        }

        return ((WwMainActivity) getActivity()).isWorkbenchTabShown();
    }

    /**
     * A field initializer, so the listener exists from construction, before updatePersonalInfo
     * first hands it to the card.
     */
    MainSettingInfoCardView.OnItemClickListener cardItemClickListener = new CardItemClickListener(MainSettingFragment.this);
}
