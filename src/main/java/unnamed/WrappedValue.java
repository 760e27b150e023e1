/*
 * Holds one target object and implements several unrelated interfaces. Each method casts target to
 * the type it needs, so which methods work depends on what was passed in. transcode needs a
 * Resources target and getAnnotation a Field. The other methods need a ReleaseHandle,
 * TelemetryPayload or PendingWorkInitializer, supplied through the Object constructor. A
 * mismatched target fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.RemoteException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public final class WrappedValue implements ResourceTranscoder, SyncGuard.Section, RemoteCall, CompletionListener {
	public Object target;

	public WrappedValue(Resources obj) {
		target = obj;
	}

	public WrappedValue(ValueSupplier supplier) {
		target = supplier;
	}

	public WrappedValue(Object obj) {
		target = obj;
	}

	public WrappedValue() {
		Class<ConfigService> cls = ConfigService.class;
		// The ConfigService is looked up once, at construction.
		target = (ConfigService) ServiceLocator.get(cls);
	}

	public WrappedValue(Field field) {
		if (field != null) {
			target = field;
			return;
		}
		// A null field is rejected here, so getAnnotation never casts a null target.
		throw new NullPointerException();
	}

	@Override
	public final Resource transcode(Resource resource, Options options) {
		// Wraps the decoded resource in a drawable resource built from the held Resources.
		return LazyBitmapDrawableResource.obtain((Resources) target, resource);
	}

	@Override
	public final void release(TaskResult result) {
		((ReleaseHandle) target).release();
	}

	@Override
	public final void transactRemote(Object obj, Object obj2) throws RemoteException {
		TelemetryPayload payload = (TelemetryPayload) target;
		TelemetryClient telemetryClient = (TelemetryClient) obj;
		TaskCompletion completion = (TaskCompletion) obj2;
		RemoteBinderProxy proxy = (TelemetryStub) telemetryClient.getService();
		Parcel parcel = proxy.obtainParcel();
		ParcelWriter.writeValue(parcel, payload);
		try {
			// Sends the written payload as transaction 1 with no reply parcel.
			proxy.remote.transact(1, parcel, null, 1);
		} finally {
			// The parcel is recycled even if transact throws. Completion is set only when the call
			// returned normally.
			parcel.recycle();
		}
		completion.setResult(null);
	}

	@Override
	public final Object flushPending() {
		PendingWorkInitializer initializer = (PendingWorkInitializer) target;
		// Reschedules every active context loaded from the event store; the null return carries no
		// value.
		for (EventContext context : initializer.eventStore.loadActiveContexts()) {
			initializer.scheduler.schedule(context, 1);
		}
		return null;
	}

	public final Annotation getAnnotation(Class cls) {
		return ((Field) target).getAnnotation(cls);
	}
}
