/*
 * Callback that calls the client's remote service with a ResultCallbackStub for itself and the
 * client's features; it uses the Status itself as the failure result, and a RemoteException from
 * the call propagates.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteStatusCallback extends TypedCallback {
	public RemoteStatusCallback(TaskSource taskSource) {
		super(taskSource);
	}

	@Override
	public final Result createFailedResult(Status status) {
		return status;
	}

	@Override
	public final void doExecute(ApiSpec.ClientHandle clientHandle) throws RemoteException {
		ClientImpl clientImpl = (ClientImpl) clientHandle;
		ServiceInterface serviceInterface = (ServiceInterface) clientImpl.getService();
		serviceInterface.call(new ResultCallbackStub(this), clientImpl.features);
	}
}
