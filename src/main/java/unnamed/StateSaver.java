/*
 * Saved-state provider whose kind decides how the owner is saved. Kind 0 casts the owner to
 * ComponentActivity and saves through ComponentActivity.I0; any other kind casts it to
 * FragmentManagerCompat and calls its saveState.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public StateSaver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        if (kind == 0) {
            return ComponentActivity.I0((ComponentActivity) owner);
        }
        return ((FragmentManagerCompat) owner).saveState();
    }
}
