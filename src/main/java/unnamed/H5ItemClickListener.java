/*
 * Opens the row's app in JsWebActivity with the name and url of the AppItemData captured when the
 * listener was made.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.common.web.JsWebActivity;
import com.tencent.wework.setting.controller.MainSettingFragment;
import com.tencent.wework.setting.model.AppItemData;
import com.tencent.wework.setting.views.CommonItemView;

/**
 * An application row of the settings tab: opens the application's page.
 */
public class H5ItemClickListener implements View.OnClickListener {

    private final MainSettingFragment fragment;
    private final AppItemData itemData;

    public H5ItemClickListener(MainSettingFragment fragment, CommonItemView itemView, AppItemData itemData) {
        this.fragment = fragment;
        this.itemData = itemData;
    }

    @Override
    public void onClick(View v) {
        // getActivity is read at tap time and is null once the fragment is detached, so the
        // fragment must still be attached when the row is tapped.
        JsWebActivity.open(fragment.getActivity(), itemData.appName, itemData.url);
    }
}
