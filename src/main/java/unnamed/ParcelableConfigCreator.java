/*
 * Rebuilds a gb5 from a parcel. qe5.q returns the end position the loop reads up to; each field
 * starts with a header int whose id picks one of five fields, and unknown ids are passed to qe5.p.
 * The end position then goes to qe5.i before the object is built.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = qe5.q(parcel);
        // Fields absent from the parcel keep these defaults of 0 and false.
        int firstInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, while the full header int
            // is still passed to the readers.
            switch ((char) readInt) {
                case 1:
                    firstInt = qe5.m(parcel, readInt);
                    break;
                case 2:
                    firstFlag = qe5.j(parcel, readInt);
                    break;
                case 3:
                    secondFlag = qe5.j(parcel, readInt);
                    break;
                case 4:
                    secondInt = qe5.m(parcel, readInt);
                    break;
                case 5:
                    thirdInt = qe5.m(parcel, readInt);
                    break;
                default:
                    qe5.p(parcel, readInt);
                    break;
            }
        }
        qe5.i(parcel, validateObjectHeader);
        return new gb5(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new gb5[size];
    }
}
