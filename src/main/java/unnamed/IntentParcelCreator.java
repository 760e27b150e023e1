/*
 * Rebuilds a PendingIntentResult from a parcel by walking field headers up to the end offset taken
 * from the object header, keeping the PendingIntent from field 1 and skipping any other field.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id; field 1 is the pending intent
            if (((char) readInt) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the recorded end; if field 1 never appeared the
        // result wraps null, and a repeated field 1 leaves the last one read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingIntentResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PendingIntentResult[i];
    }
}
