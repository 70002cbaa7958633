/*
 * A successful, non-null result is put into the fragment's item map under the agent id given at
 * construction.
 */
package unnamed;

import com.tencent.wework.setting.controller.MainSettingFragment;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * The details of one application of the settings tab: kept under its agent id.
 */
public class H5AppDetailCallback implements ICommonResultCallback {

    private final MainSettingFragment fragment;
    private final long agentId;

    public H5AppDetailCallback(MainSettingFragment fragment, long agentId) {
        this.fragment = fragment;
        this.agentId = agentId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(int errCode, Object data) {
        // A failure or a null result leaves the map as it was, so any earlier detail for this id
        // stays.
        if (errCode == 0 && data != null) {
            MainSettingFragment.getH5AppItems(fragment).put(agentId, data);
        }
    }
}
