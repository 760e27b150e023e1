/*
 * Forwards host lifecycle events to a navigation controller. Each event's target state is stored
 * on the controller and, once a graph is set, pushed to every back stack entry, which then
 * recalculates its own state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Objects;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

    public final NavigationController controller;

    public LifecycleObserverAdapter(NavigationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        NavigationController controller = this.controller;
        Intrinsics.f(controller, "this$0");
        controller.hostLifecycleState = event.getTargetState();
        // Without a graph, only the controller's stored state is updated.
        if (controller.graph != null) {
            for (BackStackEntry entry : controller.backQueue) {
                Objects.requireNonNull(entry);
                entry.hostLifecycleState = event.getTargetState();
                entry.updateState();
            }
        }
    }
}
