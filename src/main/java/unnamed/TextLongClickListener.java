/*
 * Copies the long-pressed text of the settings tab's info card to the system clipboard as plain
 * text with no label.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.setting.controller.MainSettingFragment;

/**
 * A long press on a text of the settings tab's info card copies it.
 */
public class TextLongClickListener implements View.OnLongClickListener {

    private final MainSettingFragment fragment;

    public TextLongClickListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // The fragment must still be attached when the press arrives, or getActivity returns null.
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The view is cast to TextView, so this listener fits only text views. The text is copied
        // as it reads at the moment of the press.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextView) v).getText()));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
