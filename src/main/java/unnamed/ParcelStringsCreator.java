/*
 * Rebuilds a ParcelStrings from a parcel written as a sequence of tagged fields: ids 1 to 5 are
 * strings and ids 6 and 7 are nested parcelables, and reading continues until the end offset taken
 * from the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStringsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i2) {
        // Allocates a typed ParcelStrings array of the requested length.
        return new ParcelStrings[i2];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header call returns the end offset of this object's data, which bounds the loop
        // below.
        int q = ParcelReader.readHeader(parcel);
        // Any field the parcel lacks stays null in the result.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        NestedParcel firstPart = null;
        NestedParcel secondPart = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    firstPart = ParcelReader.readParcelable(parcel, readInt, NestedParcel.CREATOR);
                    break;
                case 7:
                    secondPart = ParcelReader.readParcelable(parcel, readInt, NestedParcel.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than failing, so data that carries extra
                    // fields still reads.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Called with the same end offset once the loop stops.
        ParcelReader.ensureAtEnd(parcel, q);
        return new ParcelStrings(str, str2, str3, str4, str5, firstPart, secondPart);
    }
}
