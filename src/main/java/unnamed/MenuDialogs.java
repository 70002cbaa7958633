/*
 * Builder wraps an AlertDialog.Builder whose content is a vertical LinearLayout, and item views
 * are added to it in call order.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog of menu items under a title; a tapped item closes it, then reaches its listener.
 */
public class MenuDialogs {

    public static class Builder {
        private final AlertDialog.Builder builder;
        private final LinearLayout items;
        private AlertDialog dialog;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
            items = new LinearLayout(context);
            items.setOrientation(LinearLayout.VERTICAL);
            // The layout is set as the dialog's view now, so items added later still appear in it.
            builder.setView(items);
        }

        public Builder setTitle(int titleResId) {
            builder.setTitle(titleResId);
            return this;
        }

        public Builder addItem(View item, View.OnClickListener listener) {
            item.setOnClickListener(v -> {
                // The dialog closes before the listener runs. dialog is set only by create, so
                // create must be called before any item can be tapped.
                dialog.dismiss();
                listener.onClick(v);
            });
            items.addView(item);
            return this;
        }

        public Dialog create() {
            dialog = builder.create();
            return dialog;
        }
    }
}
