/*
 * Parcelable with no fields: writeToParcel writes nothing and the creator returns a new empty
 * item, so a parcel round trip gives an item with no data.
 */
package com.tencent.wework.contact.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A business card a contact was found through; shown with the contact to non-friends.
 */
public class BusinessCardItem implements Parcelable {

    public static final Creator<BusinessCardItem> CREATOR = new Creator<BusinessCardItem>() {
        @Override
        public BusinessCardItem createFromParcel(Parcel source) {
            // Reads nothing from source, to match writeToParcel writing nothing.
            return new BusinessCardItem();
        }

        @Override
        public BusinessCardItem[] newArray(int size) {
            return new BusinessCardItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
