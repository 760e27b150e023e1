/*
 * Lifecycle observer that mirrors whether its owner is started into a flag on the saved-state
 * registry it was built with. Every event except start and stop leaves the flag unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateRegistryStartObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateRegistryStartObserver(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        SavedStateRegistry registry = this.registry;
        // A registry passed as null to the constructor makes this check throw on the first event.
        Intrinsics.checkNotNullParameter(registry, "this$0");
        // The flag is set while the owner is started and cleared once it stops.
        if (event == Lifecycle.Event.ON_START) {
            registry.f = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.f = false;
        }
    }
}
