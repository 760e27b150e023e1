package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DispatcherProvider implements TypedChannel {

    public static final class Holder {
        public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }

    /** The dispatcher for blocking background work. */
    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    @Override
    public final Object get() {
        // Combines a new job with the background dispatcher on every call.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob$default(null, 1, null).plus(Dispatchers.getIO()));
    }
}
