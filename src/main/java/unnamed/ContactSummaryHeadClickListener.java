/*
 * Click listener that opens the head preview activity from the summary view's context, passing a
 * popup animation flag plus the summary view's head text and head url as extras. The receiving
 * activity must read these extras under exactly these key strings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.wework.common.controller.CommonShowHeadActivity;
import com.tencent.wework.contact.views.ContactSummaryView;

public class ContactSummaryHeadClickListener implements View.OnClickListener {
    final ContactSummaryView summaryView;
    public ContactSummaryHeadClickListener(ContactSummaryView summaryView) {
        this.summaryView = summaryView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.summaryView.getContext(), CommonShowHeadActivity.class);
        intent.putExtra("popupAnimation", true);
        intent.putExtra("extra_key_head_txt", ContactSummaryView.getHeadText(this.summaryView));
        intent.putExtra("extra_key_head_url", ContactSummaryView.getHeadUrl(this.summaryView));
        this.summaryView.getContext().startActivity(intent);
    }
}
