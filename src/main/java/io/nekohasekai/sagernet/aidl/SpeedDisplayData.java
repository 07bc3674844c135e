/*
 * Parcelable passed to callbacks' cbSpeedUpdate. Nothing is written to the parcel, so the reading
 * side just builds a new empty instance.
 */
package io.nekohasekai.sagernet.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** The speed report of the service's callback interface; it carries no fields yet. */
public class SpeedDisplayData implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<SpeedDisplayData> CREATOR = new Creator<SpeedDisplayData>() {
        @Override
        public SpeedDisplayData createFromParcel(Parcel in) {
            return new SpeedDisplayData();
        }

        @Override
        public SpeedDisplayData[] newArray(int size) {
            return new SpeedDisplayData[size];
        }
    };
}
