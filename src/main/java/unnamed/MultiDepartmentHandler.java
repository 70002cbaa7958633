/*
 * Handler on a given looper that adds a contact item to the multi department selection. Only
 * messages with what 1000 are handled, and their obj must be a ContactItem; others are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.views.MultiDepartmentSelectItemView;

public class MultiDepartmentHandler extends Handler {
    final MultiDepartmentSelectItemView selectView;

    public MultiDepartmentHandler(MultiDepartmentSelectItemView selectView, Looper looper) {
        super(looper);

        this.selectView = selectView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            MultiDepartmentSelectItemView.addItem(this.selectView, (ContactItem) msg.obj, true, true, false);
        }
    }
}
