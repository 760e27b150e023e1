/*
 * Binder interface whose stub provides wrap, which turns an IBinder into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
	public static abstract class ObjectWrapperStub extends BinderBase implements ObjectWrapper {
		public static ObjectWrapper wrap(IBinder iBinder) {
			// A null binder gives null. A local object that already implements ObjectWrapper is
			// returned as it is, and any other binder is wrapped in an ObjectWrapperProxy.
			if (iBinder == null) {
				return null;
			}
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if (queryLocalInterface instanceof ObjectWrapper) {
				return (ObjectWrapper) queryLocalInterface;
			}
			return new ObjectWrapperProxy(iBinder);
		}

		public ObjectWrapperStub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}
	}
}
