/*
 * Sends a tap on the info card to the fragment's static openMineInfo, which opens the screen of
 * the user's own info.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.setting.controller.MainSettingFragment;

/**
 * The info card of the settings tab: opens the user's own info.
 */
public class ContainerClickListener implements View.OnClickListener {

    private final MainSettingFragment fragment;

    public ContainerClickListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainSettingFragment.openMineInfo(fragment);
    }
}
