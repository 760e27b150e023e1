/*
 * Handles the status reply of a listener call. It stores any returned ParcelFlags in the shared
 * AtomicReference and completes the caller's TaskSource from the status. Unless status.d() holds
 * and the flags are absent or not enabled, it also queues an unregistration of the same listener
 * through the client's ApiManager handler.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.Status;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistrationResult extends StatusResultStub {

    public final EventApiClient api;
    public final RegisteredListener listener;
    public final AtomicReference resultHolder;
    public final TaskSource taskSource;

    public ListenerRegistrationResult(EventApiClient client, AtomicReference atomicReference, TaskSource source, RegisteredListener registeredListener) {
        super();
        this.api = client;
        this.resultHolder = atomicReference;
        this.taskSource = source;
        this.listener = registeredListener;
    }

    @Override
    public final void onResult(Status status, ParcelFlags parcelFlags) {
        // A null ParcelFlags leaves any earlier value in the holder untouched.
        if (parcelFlags != null) {
            this.resultHolder.set(parcelFlags);
        }
        TaskResults.setResultOrFail(status, null, this.taskSource);
        if (status.d() && (parcelFlags == null || !parcelFlags.enabled)) {
            return;
        }
        // otherwise the listener is unregistered again
        ApiClient client = this.api;
        RegisteredListener registeredListener = this.listener;
        // The key uses the simple name of the declared class RegisteredListener, not the
        // listener's runtime class, so every subclass instance is keyed under the same name.
        String simpleName = RegisteredListener.class.getSimpleName();
        // These checks run before the key is built, so a null listener or an empty name fails
        // here.
        Checks.checkNotNull(registeredListener, "Listener must not be null");
        Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
        ListenerRegistry.Key key = new ListenerRegistry.Key<>(registeredListener, simpleName);
        Objects.requireNonNull(client);
        ApiManager manager = client.manager;
        Objects.requireNonNull(manager);
        // A separate task tracks the unregistration. The caller's taskSource was already completed
        // above and is not tied to it.
        TaskSource unregisterTask = new TaskSource<>();
        manager.registerTask(unregisterTask, 27306, client);
        UnregisterListenerCall call = new UnregisterListenerCall(key, unregisterTask);
        Handler handler = manager.handler;
        // The message carries the call, the client and the manager's generation value as read at
        // this moment.
        handler.sendMessage(handler.obtainMessage(13, new ApiMessage(call, manager.generation.get(), client)));
    }
}
