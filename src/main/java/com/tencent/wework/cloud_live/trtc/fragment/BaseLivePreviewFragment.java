/*
 * An abstract fragment that listens to its own top bar and to the beauty window. Top-bar ids lead
 * to finishing the activity, switching the camera, or opening a BeautySettingWindow seeded with
 * the stored smoothing, whitening and ruddiness values. Each slider change is written straight
 * back into the BeautySettings singleton, so the next window opens with the last values.
 */
package com.tencent.wework.cloud_live.trtc.fragment;

import android.view.View;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;

import unnamed.BeautySettingWindow;
import unnamed.BeautySettings;
import unnamed.LiveVideoEngine;

/**
 * The base of the anchor's live screen: the top bar's buttons (back, camera, beauty) and entering
 * the living once it is created.
 */
public abstract class BaseLivePreviewFragment extends SuperFragment
        implements TopBarView.OnButtonClickedListener, BeautySettingWindow.BeautySettingListener {

    @Override
    public void initView() {
        super.initView();
        getTopBar().setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // 1 is back, 16 switches the camera and 64 opens the beauty settings; any other id does
        // nothing.
        if (buttonId == 1) {
            getActivity().finish();
        } else if (buttonId == 16) {
            LiveVideoEngine.getInstance().switchCamera();
        } else if (buttonId == 64) {
            BeautySettings settings = BeautySettings.getInstance();
            BeautySettingWindow window = new BeautySettingWindow(getActivity());
            // The window gets this fragment as its listener, so its changes come back through the
            // on...Changed methods below.
            window.setup(this, settings.getSmoothingValue(), settings.getWhiteningValue(), settings.getRuddinessValue());
            window.show();
        }
    }

    protected void enterLivingRoom(long livingId, GroupliveCgi.LivingConfig config) {
        // Only the living id reaches the engine.
        LiveVideoEngine.getInstance().enterRoom(livingId);
    }

    @Override
    public void onOpened(BeautySettingWindow window) {
    }

    @Override
    public void onSkinChanged(int skin) {
        // The skin slider drives the smoothing value, the one the window was seeded with as its
        // first setting.
        BeautySettings.getInstance().setSmoothingValue(skin);
    }

    @Override
    public void onWhiteChanged(int white) {
        BeautySettings.getInstance().setWhiteningValue(white);
    }

    @Override
    public void onRuddinessChanged(int ruddiness) {
        BeautySettings.getInstance().setRuddinessValue(ruddiness);
    }
}
