/*
 * Base of the contact item holders. create picks the concrete holder by item type and binds it at
 * once. A listener set later is handed the item's view when performItemClick is called. Subclasses
 * only supply bindItem.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.views.MultiPhotoImageView;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.setting.views.DepartmentSelectedItemView;

/**
 * The view of one contact item; a tap on it reaches the item click listener.
 */
public abstract class BaseContactViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setItemClickListener is called; it may be replaced, or cleared with null.
     */
    private View.OnClickListener itemClickListener;

    public BaseContactViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A bound holder for the item: a department's name, or the heads of a user or group.
     */
    public static BaseContactViewHolder create(Context context, ContactItem item) {
        // Only Department items get the department view; every other type, users and groups alike,
        // gets the multi-photo view.
        BaseContactViewHolder holder = item.mType == ItemType.Department
                ? new DepartmentItemViewHolder(new DepartmentSelectedItemView(context))
                : new MultiPhotoViewHolder(new MultiPhotoImageView(context));
        // Bound before it is returned, so callers get a holder that already shows the item.
        holder.bindItem(item);
        return holder;
    }

    public abstract void bindItem(ContactItem item);

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void performItemClick() {
        // With no listener set, a click does nothing.
        if (itemClickListener != null) {
            itemClickListener.onClick(itemView);
        }
    }
}
