/*
 * Rebuilds a ParcelableRecord from a parcel made of header-tagged fields. It reads the object
 * header to learn where the object ends, reads fields by id until that point, and checks the end
 * before building the record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        long longValue = 0;
        // Fields may come in any order. A field that never appears keeps 0, and a repeated id
        // keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    fourth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 5 are skipped, so extra fields do not stop parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRecord(first, second, third, fourth, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // The returned array's elements are all null.
        return new ParcelableRecord[i];
    }
}
