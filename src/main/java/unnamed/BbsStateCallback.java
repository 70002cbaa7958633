/*
 * Receives the answer of BbsManager.queryBbsState and passes whether the entry is shown to the
 * settings fragment's static refresher.
 */
package unnamed;

import com.tencent.wework.setting.controller.MainSettingFragment;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The BBS state: redraws the settings tab's BBS row.
 */
public class BbsStateCallback implements ICommonResultCallback {

    private final MainSettingFragment fragment;

    public BbsStateCallback(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errCode, Object data) {
        // Any data that is not Boolean.TRUE, null included, counts as hidden; errCode is not
        // checked.
        MainSettingFragment.refreshBbsItem(fragment, Boolean.TRUE.equals(data));
    }
}
