/*
 * A process-wide single instance kept in a static field, guarded by lock. getInstance checks that
 * the instance exists before returning it. get checks that this object is still the current
 * instance and that the component runtime is set, then looks the type up in the runtime.
 * getApplicationContext looks up Context the same way.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class MlKitContext {
    public static final Object lock = new Object();
    public static MlKitContext instance;
    public ComponentLookup componentRuntime;

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Checks.checkState(MlKitContext.instance != null, "MlKitContext has not been initialized");
            MlKitContext current = MlKitContext.instance;
            Objects.requireNonNull(current, "null reference");
            return current;
        }
    }

    public final <T> T get(Class<T> type) {
        Checks.checkState(instance == this, "MlKitContext has been deleted");
        Checks.checkNotNull(this.componentRuntime);
        // The unchecked cast trusts the runtime to return an object of the requested type.
        return (T) this.componentRuntime.get(type);
    }

    public final Context getApplicationContext() {
        return this.get(Context.class);
    }
}
