/*
 * Feeds a RecyclerView with an event's organizer and members. setMembers looks up each id, drops
 * unknown ids and the organizer, sorts the rest by display name and refreshes the list. Row 0 is
 * always the organizer and row i shows members[i-1]. The letter headers and getPositionForLetter
 * both work on that sorted list, so a letter bar can jump into it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jsnx.wechat.R;
import com.tencent.wework.contact.views.ContactListItemView;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * An event's people: the organizer first, then the members by name under their letters.
 */
public class MemberAdapter extends RecyclerView.Adapter<ContactItemHolder> {

    /**
     * A shorter member list has no letter bar.
     */
    private static final int INDEX_MIN_COUNT = 5;

    private final Context context;
    private final List<User> members = new ArrayList<>();
    private User organizer;
    private ContactListItemView.OnItemViewClickListener itemClickListener;

    public MemberAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ContactListItemView.OnItemViewClickListener listener) {
        itemClickListener = listener;
    }

    public void setMembers(User organizer, long[] memberIds) {
        this.organizer = organizer;
        members.clear();
        for (long id : memberIds) {
            User user = ContactService.getService().getUser(id);
            // Ids with no known user are dropped, and so is the organizer's own id, so the
            // organizer never appears twice.
            if (user != null && id != organizer.getRemoteId()) {
                members.add(user);
            }
        }
        // onBindViewHolder places headers by comparing each member with the one before it, so it
        // relies on this order keeping members with the same index letter together.
        members.sort(Comparator.comparing(user -> user.getDisplayName("", false, 0)));
        notifyDataSetChanged();
    }

    public List<User> getMemberList() {
        return members;
    }

    public boolean isIndexShown() {
        return members.size() >= INDEX_MIN_COUNT;
    }

    /**
     * The position of the first member under the letter, or -1.
     */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < members.size(); i++) {
            if (ContactListUtils.indexLetter(members.get(i)).equals(letter)) {
                // One is added for the organizer's row: the first member, at list index 0, is
                // adapter position 1.
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Nothing is shown until setMembers has supplied an organizer. After that, the organizer's
        // row adds one to the count, so for example 4 members give 5 rows.
        return organizer == null ? 0 : members.size() + 1;
    }

    @NonNull
    @Override
    public ContactItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContactListItemView row = new ContactListItemView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOnItemViewClickListener(itemClickListener);
        return new ContactItemHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactItemHolder holder, int position) {
        User user = position == 0 ? organizer : members.get(position - 1);
        ((ContactListItemView) ((RecyclerView.ViewHolder) holder).itemView).setItemData(user);
        holder.setTitle(user.getDisplayName("", false, 0),
                position == 0 ? context.getString(R.string.calendar_detail_organizer) : null, R.color.common_blue);
        holder.mPhotoView.setContact(user.getHeadUrl());
        String letter = position == 0 ? null : ContactListUtils.indexLetter(user);
        // Position 1 always opens a letter group. A later member gets a header only when its
        // letter differs from the member above it, which sits at list index position - 2. The
        // organizer's row never gets a header.
        boolean first = position == 1 || (position > 1 && !letter.equals(ContactListUtils.indexLetter(members.get(position - 2))));
        holder.setItemHeader(first ? letter : null);
    }
}
