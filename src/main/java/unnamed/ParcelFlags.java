/*
 * Parcelable pair of an int value and an enabled flag, defaulting to 0 and false. writeToParcel
 * writes value as field 1 and enabled as field 2, then passes the int returned by
 * SafeParcelWriter.K to finishObjectHeader. Objects are created from a Parcel through the
 * ParcelFlagsCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelFlags extends BaseParcelable {
    public static final Parcelable.Creator<ParcelFlags> CREATOR = new ParcelFlagsCreator();
    public final boolean enabled;
    public final int value;

    public ParcelFlags() {
        this(0, false);
    }

    public ParcelFlags(int i, boolean z) {
        this.value = i;
        this.enabled = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int iBeginObjectHeader = SafeParcelWriter.K(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.value);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
