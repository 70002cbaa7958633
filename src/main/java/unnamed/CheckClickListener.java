/*
 * Reads both fields of the real-name screen, trimmed, and hands them to the activity's submit
 * access method.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.jsnx.wechat.R;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;

/**
 * The real-name screen's check button: sends the name and ID number for checking; an empty ID
 * number is refused here.
 */
public class CheckClickListener implements View.OnClickListener {

    private final UserRealNameCardIdCheckActivity activity;

    public CheckClickListener(UserRealNameCardIdCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = ((TextView) activity.findViewById(R.id.name_edit_text)).getText().toString().trim();
        String idCard = ((TextView) activity.findViewById(R.id.cardid_edit_text)).getText().toString().trim();
        // Only the ID number is checked here; an empty name still goes on. The text was trimmed,
        // so a field of spaces counts as empty.
        if (StringUtil.isEmpty(idCard)) {
            ToastUtil.show(R.string.realname_cardid_empty);
            return;
        }
        UserRealNameCardIdCheckActivity.accessSubmitVerify(activity, name, idCard);
    }
}
