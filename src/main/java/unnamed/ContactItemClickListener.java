/*
 * Forwards a click on a contact row to the row's item click listener with the clicked view,
 * position 0 and the row data; without a listener the click is ignored.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.contact.views.ContactListItemView;

public class ContactItemClickListener implements View.OnClickListener {
    final ContactListItemView listItemView;
    public ContactItemClickListener(ContactListItemView listItemView) {
        this.listItemView = listItemView;
    }

    @Override
    public void onClick(View v) {
        if (ContactListItemView.getItemClickListener(this.listItemView) != null) {
            ContactListItemView.getItemClickListener(this.listItemView).onItemViewClick(v, 0, this.listItemView.getItemData());
        }
    }
}
