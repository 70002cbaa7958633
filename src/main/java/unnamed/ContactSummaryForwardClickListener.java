/*
 * Click listener that calls a wrapped listener with the summary view as the clicked view, whatever
 * view got the click; the wrapped listener must not be null.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.contact.views.ContactSummaryView;

public class ContactSummaryForwardClickListener implements View.OnClickListener {
    final ContactSummaryView summaryView;
    final View.OnClickListener listener;
    public ContactSummaryForwardClickListener(ContactSummaryView summaryView, View.OnClickListener listener) {
        this.summaryView = summaryView;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.onClick(this.summaryView);
    }
}
