/*
 * Event source backed by one shared flow from SharedFlowFactory. It offers both non-suspending and
 * suspending emission, and exposes the same flow to readers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SharedFlowCollector implements MutableEventSource {
    public final SharedEventFlow flow = (SharedEventFlow) SharedFlowFactory.create(0, 16, 1);

    @Override
    public final boolean tryEmit(InteractionEvent event) {
        return this.flow.tryEmit(event);
    }

    @Override
    public final Object emit(InteractionEvent event, Continuation<? super Unit> continuation) {
        Object emit = this.flow.emit(event, continuation);
        // The suspension marker must be passed back unchanged so the coroutine can resume later;
        // otherwise emission has finished and Unit is returned.
        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final EventStream getFlow() {
        return this.flow;
    }
}
