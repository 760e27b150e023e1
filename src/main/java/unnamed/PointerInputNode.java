/*
 * Lifecycle observer that binds a TrackRegistry to Compose pointer input. The constructor reads
 * the registry's position as key and builds the pointer handler, elapsed-time tracker and input
 * block into a SuspendPointerInputElement held in modifier. attach stores the registry's first
 * track as subscription. release and cancel each pause the registry once and drop that
 * subscription.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public final class PointerInputNode implements LifecycleObserver {
    public final TrackRegistry source;
    public final long key;
    public final androidx.compose.ui.d modifier;
    public PointerInputState state;
    public Subscription subscription;

    public PointerInputNode(TrackRegistry trackRegistry, long l) {
        this.source = trackRegistry;
        this.state = PointerInputState.INITIAL;
        this.key = trackRegistry.getPosition();
        PointerScope pointerScope = new PointerScope(this);
        // Handler and tracker both receive the same scope, registry and key.
        ElapsedTimeTracker tracker = new ElapsedTimeTracker(pointerScope, trackRegistry, this.key);
        PointerEventHandler handler = new PointerEventHandler(pointerScope, trackRegistry, this.key);
        PointerInputBlock block = new PointerInputBlock(handler, tracker, null);
        SuspendPointerInputElement element = new SuspendPointerInputElement(handler, tracker, block, 4);

        this.modifier = androidx.compose.ui.c.a(element, ModifierDefaults.DEFAULT, new PointerModifierFactory(false));
    }

    @Override
    public final void release() {
        // Guarded by subscription, so pause runs only after attach and only once per attach; a
        // second release or cancel does nothing.
        if (this.subscription != null) {
            this.source.pause();
            this.subscription = null;
        }
    }

    @Override
    public final void cancel() {
        if (this.subscription != null) {
            this.source.pause();
            this.subscription = null;
        }
    }

    @Override
    public final void attach() {
        TrackRegistry trackRegistry = this.source;

            final class SourceGetter extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    return state.primary;
                }
                
                SourceGetter() {
                    super(0);
                }
            }

        new SourceGetter();

        final class StateGetter extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return state.secondary;
            }
            
            StateGetter() {
                super(0);
            }
        }

        new StateGetter();

        // Calling attach again replaces the subscription without pausing first.
        this.subscription = trackRegistry.getFirstTrack();
    }
}
