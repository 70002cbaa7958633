/*
 * Parcelable.Creator for FriendAddMultiIdentityActivity.Params. The platform calls
 * createFromParcel when it unpacks a Params, and the fields are read in the Params constructor
 * that takes the Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.contact.controller.FriendAddMultiIdentityActivity;

/**
 * Reads FriendAddMultiIdentityActivity.Params back from a parcel.
 */
public class ParamsCreator implements Parcelable.Creator<FriendAddMultiIdentityActivity.Params> {

    @Override
    public FriendAddMultiIdentityActivity.Params createFromParcel(Parcel source) {
        return new FriendAddMultiIdentityActivity.Params(source);
    }

    @Override
    public FriendAddMultiIdentityActivity.Params[] newArray(int size) {
        // Only allocates the array, so every slot starts as null.
        return new FriendAddMultiIdentityActivity.Params[size];
    }
}
