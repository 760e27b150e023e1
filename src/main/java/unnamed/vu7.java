/*
 * Binder client proxy for the barcode detector creator interface. h writes the wrapper and then
 * the options into a parcel; the 1 before the options marks them as present. It passes the parcel
 * to k with code 1 and turns the returned binder into a tu7. A null binder gives null, a local tu7
 * in the same process is returned directly, and otherwise a new tu7 wraps the binder. The reply
 * parcel is recycled before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class vu7 extends dt7 implements zu7 {
    @Override
    public final tu7 h(pl2 wrapper, lu7 options) throws RemoteException {
        tu7 detector;
        Parcel data = c();
        kz7.a(data, wrapper);
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = k(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            detector = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (queryLocalInterface instanceof tu7) {
                detector = (tu7) queryLocalInterface;
            } else {
                detector = new tu7(readStrongBinder);
            }
        }
        reply.recycle();
        return detector;
    }

    public vu7(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }
}
