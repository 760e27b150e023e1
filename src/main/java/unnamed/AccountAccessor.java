/*
 * Binder interface that returns an Android Account across a process boundary. Stub.asInterface
 * turns a raw IBinder into an AccountAccessor and prefers a same-process implementation over a
 * proxy.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    abstract class Stub extends BaseStub implements AccountAccessor {
        /**
         * A null binder gives null. A local object already implementing AccountAccessor under the
         * fixed descriptor is returned as is. Any other binder is wrapped in an
         * AccountAccessorProxy, so each call crosses the binder.
         */
        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (iface instanceof AccountAccessor) return (AccountAccessor) iface;
            return new AccountAccessorProxy(binder);
        }

        protected Stub() {
            super(null);
        }
    }
}
