/*
 * Binder interface with one one-way call that carries an array of table names between processes.
 * Proxy is the sending side: it writes the descriptor token and the array into a parcel and
 * transacts code 1. Stub is the receiving side: it checks the token, reads the array and hands the
 * tables to the client's executor. asInterface chooses between them, returning the local object
 * within the same process and a Proxy otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void onInvalidation(String[] tables) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcel.writeStringArray(tables);
                    // Flag 1 is IBinder.FLAG_ONEWAY and there is no reply parcel, so the call
                    // returns without waiting for the receiver. The finally recycles the parcel
                    // even when transact throws.
                    this.remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            // Attaching the descriptor here is what lets queryLocalInterface in asInterface return
            // this object instead of wrapping it in a Proxy.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) {
                return new Proxy(iBinder);
            }
            return (MultiInstanceInvalidationCallback) queryLocalInterface;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Codes 1 to 16777215 are the user call range, FIRST_CALL_TRANSACTION to
            // LAST_CALL_TRANSACTION. For these, enforceInterface throws SecurityException when the
            // caller's token differs.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor
            // string.
            if (i == 1598968902) {
                parcel2.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                String[] createStringArray = parcel.createStringArray();
                // the client's callback is the only implementation, so its handler runs inline here
                MultiInstanceInvalidationClientCallback callback = (MultiInstanceInvalidationClientCallback) this;
                Intrinsics.checkNotNullParameter(createStringArray, "tables");
                MultiInstanceInvalidationClient client = callback.this$0;
                // Posting to the executor frees the binder thread at once instead of running the
                // invalidation on it.
                client.executor.execute(new DeferredActionRunnable(client, createStringArray, 9));
                return true;
            }
        }
    }

    void onInvalidation(String[] strArr) throws RemoteException;
}
