/*
 * Parcelable holding two strings and written in a field-numbered layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoStringParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<TwoStringParcel> CREATOR = new StringPairCreator();
    public String first;
    public String second;

    /**
     * Leaves both strings null, to be filled in later.
     */
    public TwoStringParcel() {
    }

    public TwoStringParcel(String first2, String second2) {
        this.first = first2;
        this.second = second2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header's start position is kept so that finishing the header can close the object
        // after both fields.
        int headerStart = SharedHelpers.beginObjectHeader(parcel, 20293);
        // The strings are written as fields 2 and 3, which reading must match.
        SharedHelpers.writeString(parcel, 2, this.first);
        SharedHelpers.writeString(parcel, 3, this.second);
        SharedHelpers.finishObjectHeader(parcel, headerStart);
    }
}
