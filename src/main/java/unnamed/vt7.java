/*
 * Rebuilds a wr8 from a SafeParcelable-style parcel by reading field headers until the end
 * position returned by SafeParcelReader.q. The low 16 bits of each header give the field id. Id 2
 * fills the first string, id 3 the second, and any other id is skipped. A field that never appears
 * stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class vt7 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new wr8[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int q = SafeParcelReader.q(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.p(parcel, readInt);
                } else {
                    str2 = SafeParcelReader.e(parcel, readInt);
                }
            } else {
                str = SafeParcelReader.e(parcel, readInt);
            }
        }
        SafeParcelReader.i(parcel, q);
        return new wr8(str, str2);
    }
}
