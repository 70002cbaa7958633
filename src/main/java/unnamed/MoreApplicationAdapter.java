/*
 * A ListView adapter over its own copy of Item values. Each row is inflated from
 * more_application_item and filled with the item's icon and text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jsnx.wechat.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of the more-applications list: an icon and a text each.
 */
public class MoreApplicationAdapter extends BaseAdapter {

    /**
     * An immutable pair of a drawable resource id and the row's text.
     */
    public static class Item {
        public final int iconResId;
        public final String text;

        public Item(int iconResId, String text) {
            this.iconResId = iconResId;
            this.text = text;
        }
    }

    private final LayoutInflater inflater;
    private final List<Item> items = new ArrayList<>();

    public MoreApplicationAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(Collection<Item> data) {
        // The list is replaced, not merged. Null data leaves it empty, and the view is told to
        // refresh either way.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so it must come from the same layout with icon and
        // title views. Both are set every time, so nothing from the row's old item remains.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.more_application_item, parent, false);
        Item item = getItem(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(item.iconResId);
        ((TextView) view.findViewById(R.id.title)).setText(item.text);
        return view;
    }
}
