/*
 * A parcelable value made of a version code, two ints x and y, a millisecond timestamp and flags,
 * written as a structure of numbered fields, with ParcelableDataCreator as its creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableData> CREATOR = new ParcelableDataCreator();

    public int versionCode;
    public int x;
    public int y;
    public long timestampMillis;
    public int flags;

    public ParcelableData(int versionCode, int x, int y, long timestampMillis, int flags) {
        this.versionCode = versionCode;
        this.x = x;
        this.y = y;
        this.timestampMillis = timestampMillis;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must be passed to finishHeader after the last
        // field, so every field is written between the two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Each value is tagged with its field id, 2 to 6, and the reading side has to use the same
        // ids.
        ParcelWriter.writeInt(parcel, 2, this.versionCode);
        ParcelWriter.writeInt(parcel, 3, this.x);
        ParcelWriter.writeInt(parcel, 4, this.y);
        ParcelWriter.writeLong(parcel, 5, this.timestampMillis);
        // this.flags is written here, not the writeToParcel parameter of the same name.
        ParcelWriter.writeInt(parcel, 6, this.flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

}
