/*
 * Parcelable holder of a key, a value and an index. writeToParcel writes them as numbered fields
 * inside an object header, and the CREATOR, a ParcelableSessionInfoCreator, reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSessionInfo extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableSessionInfo> CREATOR = new ParcelableSessionInfoCreator();
    public final String key;
    public final String value;
    public final int index;

    public ParcelableSessionInfo(String key, String value, int index) {
        this.key = key;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a position that must be passed to finishObject, and fields 1 to 3
        // are written between these two calls.
        int pos = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.writeInt(parcel, 3, this.index);
        ParcelWriter.finishObject(parcel, pos);
    }

}
