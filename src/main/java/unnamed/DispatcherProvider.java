package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class DispatcherProvider implements Provider<CoroutineScope> {

    public static final class Holder {
        public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }

    /** The dispatcher for blocking background work. */
    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }

    @Override
    public final CoroutineScope get() {
        // Combines a new job with the background dispatcher on every call.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }
}
