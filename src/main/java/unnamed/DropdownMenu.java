/*
 * Shows the item texts in an AlertDialog sized to the given width and maps a tapped row back to
 * its Item for the listener. Callers must set the items and the listener before show, because show
 * reads both then and again on a tap.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of items dropped from a top bar button, as wide as given; the listener hears the tapped
 * item.
 */
public class DropdownMenu {

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    /**
     * An entry: an icon resource, the text shown, and the value a listener branches on.
     */
    public static class Item {
        public final int iconResId;
        public final String text;
        public final int value;

        public Item(int iconResId, String text, int value) {
            this.iconResId = iconResId;
            this.text = text;
            this.value = value;
        }
    }

    private final Context context;
    private final int width;
    /**
     * setData replaces this reference without copying, so changes to the caller's list before a
     * tap change what the tap maps to.
     */
    private List<Item> items = new ArrayList<>();
    private OnItemClickListener listener;

    public DropdownMenu(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Item> items) {
        this.items = items;
    }

    public void show(android.view.View anchor) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).text;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(texts, (d, which) -> listener.onItemClick(items.get(which))).create();
        dialog.show();
        // setLayout takes effect only after show has created the window. The width is in pixels,
        // and the height wraps the rows.
        dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
