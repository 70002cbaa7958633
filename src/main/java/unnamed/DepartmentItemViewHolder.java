/*
 * View holder whose item view is the department view itself; clicks go to performItemClick, and
 * binding writes the item's display name, which must be non-null.
 */
package unnamed;

import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.setting.views.DepartmentSelectedItemView;

class DepartmentItemViewHolder extends BaseContactViewHolder {
    public DepartmentSelectedItemView departmentView;

    public DepartmentItemViewHolder(DepartmentSelectedItemView itemView) {
        super(itemView);

        departmentView = itemView;
        departmentView.setOnClickListener(new DepartmentItemClickListener(this));
    }

    @Override
    public void bindItem(ContactItem item) {
        departmentView.setItemName(item.getDisplayName().toString());
    }
}
