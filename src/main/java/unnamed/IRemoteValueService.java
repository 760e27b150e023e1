/*
 * Binder interface whose two calls may fail across processes with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteValueService extends IInterface {
    int getValue() throws RemoteException;
    RemoteObjectHandle getRemoteObject() throws RemoteException;
}
