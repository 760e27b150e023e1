package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

public final class DispatcherProvider implements TypedChannel {

    public static final class Holder {
        public static final DispatcherProvider INSTANCE = new DispatcherProvider();
    }

    @Override
    public final Object get() {
        // Combines the current job with the background dispatcher on every call.
        JobElement job = CoroutineHelpers.getContext();
        DispatcherBase dispatcher = AppDispatchers.background;
        return CoroutineScopeKt.CoroutineScope(ContextSupport.Element.Defaults.plus((ContextElement) job, dispatcher));
    }
}
