/*
 * View holder whose item view is itself a multi photo image view; binding fills it with head urls
 * from the conversation whose id is the item id. Clicks on the view go to the holder's
 * performItemClick.
 */
package unnamed;

import android.view.View;

import com.tencent.wework.common.views.MultiPhotoImageView;
import com.tencent.wework.contact.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

class MultiPhotoViewHolder extends BaseContactViewHolder {
    public MultiPhotoImageView photoView;

    public MultiPhotoViewHolder(View itemView) {
        super(itemView);

        photoView = (MultiPhotoImageView)itemView;
        photoView.setOnClickListener(new MultiPhotoClickListener(this));
    }

    @Override
    public void bindItem(ContactItem item) {
        bindAvatars(item);
    }

    public void bindAvatars(ContactItem item) {
        // Only items of type 3 are bound; for other types, or when no conversation is found, the
        // view keeps whatever avatars an earlier bind set.
        if (3 == item.mType) {
            Conversation conversation = ConversationManager.getInstance().getConversation(item.getItemId());
            if (conversation == null) {
                return;
            }

            String title = conversation.getTitle();
            if (conversation.getConversationType() == 1) {
                photoView.setGroupHeadUrls(conversation.getMemberHeadUrls());
            } else if (conversation.getConversationType() == 0) {
                // falls back to the title when no usable head url is present
                List<String> memberHeadUrls = conversation.getMemberHeadUrls();
                // Only the first url is checked, so a list such as an empty string followed by a
                // real url still counts as unusable and becomes a one-element list holding the
                // title.
                if(memberHeadUrls == null || memberHeadUrls.size() <= 0 || StringUtil.isEmpty(memberHeadUrls.get(0))) {
                    memberHeadUrls = new ArrayList<>();
                    memberHeadUrls.add(title);
                }

                photoView.setHeadUrls(memberHeadUrls);

            } else {
                // Any other conversation type shows a single image; for example an empty avatar
                // url with title Sales yields the list containing only Sales.
                String avatarUrl = conversation.getAvatarUrl();
                if(StringUtil.isEmpty(avatarUrl)) {
                    avatarUrl = title;
                }

                List<String> memberHeadUrls = new ArrayList<>();
                memberHeadUrls.add(avatarUrl);

                photoView.setHeadUrls(memberHeadUrls);
            }
        }
    }
}
