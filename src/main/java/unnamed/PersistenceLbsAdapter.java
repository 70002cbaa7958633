/*
 * RecyclerView adapter over its own copy of ItemData rows, with one inflated persistence_lbs_item
 * per row. A tap on a row's stop view goes to a single optional listener, together with that row's
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jsnx.wechat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the apps that use the location: the app's name and a stop button.
 */
public class PersistenceLbsAdapter extends RecyclerView.Adapter<PersistenceLbsAdapter.ViewHolder> {

    public interface OnStopClickListener {
        void onStopClick(ItemData item);
    }

    /**
     * Only title is shown in a row, and toString names itemId, title and itemType for logs.
     */
    public static class ItemData {
        public String itemId;
        public String iconUrl;
        public String title;
        public int itemType;
        public int itemSubType;

        @Override
        public String toString() {
            return "ItemData{itemId=" + itemId + ", title=" + title + ", itemType=" + itemType + "}";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View stop;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            stop = itemView.findViewById(R.id.lbs_item_stop);
        }
    }

    private final List<ItemData> data = new ArrayList<>();
    private OnStopClickListener onStopClickListener;

    public void setOnStopClickListener(OnStopClickListener listener) {
        onStopClickListener = listener;
    }

    /**
     * Copies the items, so later changes to the caller's list do not show. It sends no notify
     * call, so the caller must trigger a refresh.
     */
    public void setData(List<ItemData> items) {
        data.clear();
        data.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.persistence_lbs_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured at each bind, so a recycled holder gets a listener for its new row.
        final ItemData item = data.get(position);
        holder.title.setText(item.title);
        holder.stop.setOnClickListener(v -> {
            // The listener is read at tap time, so one that is set after binding still receives
            // taps.
            if (onStopClickListener != null) {
                onStopClickListener.onStopClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
