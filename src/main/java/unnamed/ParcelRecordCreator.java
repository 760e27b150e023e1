/*
 * Rebuilds a record from a parcel written as tagged fields. The header check gives the end
 * position of the object, and each loop step reads one field header. Its low 16 bits, taken by the
 * char cast, choose the field, and the whole header is passed on so the reader can find the
 * field's size. Fields missing from the parcel stay null; unknown ids are skipped, so data from
 * newer writers still loads.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int q = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        ParcelRecordDetail detail = null;
        String str5 = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    detail = SafeParcelReader.createParcelable(parcel, readInt, ParcelRecordDetail.CREATOR);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position, so a field that was misread is
        // caught here.
        SafeParcelReader.ensureAtEnd(parcel, q);
        return new ParcelRecord(str, str2, str3, str4, detail, str5, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
