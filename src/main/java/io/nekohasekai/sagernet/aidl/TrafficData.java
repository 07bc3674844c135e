/*
 * Parcelable report that VpnService sends to bound clients once per interval, carrying a profile
 * id and two byte counts.
 */
package io.nekohasekai.sagernet.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Bytes a profile sent (tx) and received (rx) since the service's previous report. */
public class TrafficData implements Parcelable {
    public long id;
    public long txRateProxy;
    public long rxRateProxy;

    public TrafficData(long id, long txRateProxy, long rxRateProxy) {
        this.id = id;
        this.txRateProxy = txRateProxy;
        this.rxRateProxy = rxRateProxy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, tx, rx must match the reads in createFromParcel, or the fields
        // arrive swapped.
        dest.writeLong(id);
        dest.writeLong(txRateProxy);
        dest.writeLong(rxRateProxy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrafficData> CREATOR = new Creator<TrafficData>() {
        @Override
        public TrafficData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads take id, tx and rx in the
            // order they were written.
            return new TrafficData(in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public TrafficData[] newArray(int size) {
            return new TrafficData[size];
        }
    };
}
