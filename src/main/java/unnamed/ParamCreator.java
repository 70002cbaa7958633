/*
 * Parcelable.Creator that rebuilds the Param by handing the Parcel to Param's own Parcel
 * constructor, which does all of the reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;

/**
 * Reads the real-name screen's Param from a parcel.
 */
public class ParamCreator implements Parcelable.Creator<UserRealNameCardIdCheckActivity.Param> {

    @Override
    public UserRealNameCardIdCheckActivity.Param createFromParcel(Parcel source) {
        return new UserRealNameCardIdCheckActivity.Param(source);
    }

    @Override
    public UserRealNameCardIdCheckActivity.Param[] newArray(int size) {
        // Only allocates the array, so every slot starts as null.
        return new UserRealNameCardIdCheckActivity.Param[size];
    }
}
