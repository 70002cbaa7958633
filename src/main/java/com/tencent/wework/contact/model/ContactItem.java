/*
 * A list entry with a type, an id and a display name. The user constructor takes the id and name
 * from the user, and the other constructor takes them as given for a department or group.
 */
package com.tencent.wework.contact.model;

import com.tencent.weworklocal.foundation.model.User;

/**
 * An entry of a contact list: a user (type 3), or a department (1) or group (2) by id and name.
 */
public class ContactItem {

    public int mType;
    public User mUser;
    private final long itemId;
    private final CharSequence name;

    public ContactItem(User user) {
        // Id and name are taken once, so later changes to the user do not reach getItemId or
        // getDisplayName.
        mType = 3;
        mUser = user;
        itemId = user.getRemoteId();
        name = user.getDisplayName("", false, 0);
    }

    /**
     * mUser is left null on this path, so only type 3 items carry a user.
     */
    public ContactItem(int type, long itemId, CharSequence name) {
        mType = type;
        this.itemId = itemId;
        this.name = name;
    }

    public long getItemId() {
        return itemId;
    }

    public CharSequence getDisplayName() {
        return name;
    }
}
