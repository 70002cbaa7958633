/*
 * Shows users in a RecyclerView built in code, filled from ContactService when the list type is 3.
 * Rows are ContactListItemViews that report clicks to this fragment, which opens a detail screen
 * picked by the user's corpid. setListType has to be called before the view is created, because
 * onCreateView decides from it what to load.
 */
package com.tencent.wework.contact.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jsnx.wechat.R;
import com.tencent.wework.contact.model.UserSceneType;
import com.tencent.wework.contact.views.ContactListItemView;
import com.tencent.wework.friends.model.FriendsAddManager;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactItemHolder;

/**
 * A list of contacts of one list type (3: the favourite contacts); a tap opens the contact.
 */
public class ContactListFragment extends Fragment implements ContactListItemView.OnItemViewClickListener {

    /**
     * Backs the adapter; only the load callback changes it, and it is replaced as a whole each
     * time.
     */
    private final List<User> users = new ArrayList<>();
    private final ContactListAdapter adapter = new ContactListAdapter();
    /**
     * Defaults to 0, which loads nothing, so the list stays empty.
     */
    private int listType;

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.contact_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Any type other than 3 leaves the list empty.
        if (listType == 3) {
            ContactService.getService().getFavoriteContacts((errorCode, favorites) -> {
                // Clearing first keeps a repeated callback from adding the same favourites twice.
                users.clear();
                users.addAll(favorites);
                adapter.notifyDataSetChanged();
            });
        }
        return list;
    }

    @Override
    public void onItemViewClick(View view, int position, Object data) {
        // The data is the User that onBindViewHolder gave the row through setItemData.
        User user = (User) data;
        // A corpid of 0 opens the external detail screen and any other opens the contact detail.
        // The request code is -1, and the scene is made from the list type.
        ContactDetailActivity.start(getActivity(), user, new FriendsAddManager.FriendAddType(0), -1,
                user.getInfo().corpid == 0 ? ExternalWechatContactDetailActivity.class : ContactDetailActivity.class,
                new UserSceneType(listType, 0L), new ContactDetailActivity.Params(), null);
    }

    private class ContactListAdapter extends RecyclerView.Adapter<ContactItemHolder> {

        @NonNull
        @Override
        public ContactItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ContactListItemView row = new ContactListItemView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every row reports to this fragment, which is what makes a tap open the contact.
            row.setOnItemViewClickListener(ContactListFragment.this);
            return new ContactItemHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull ContactItemHolder holder, int position) {
            User user = users.get(position);
            ((ContactListItemView) ((RecyclerView.ViewHolder) holder).itemView).setItemData(user);
            // The tag text appears only for a user whose corpid is 0; other rows get a null tag.
            holder.setTitle(user.getDisplayName("", false, 0),
                    user.getInfo().corpid == 0 ? getString(R.string.contact_wechat_tag) : null, R.color.contact_wechat_tag_color);
            holder.mPhotoView.setContact(user.getHeadUrl());
            holder.setDetailText(user.getEnglishName());
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
