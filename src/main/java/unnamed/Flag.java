/*
 * Immutable holder for one boolean; the second constructor takes a Configuration but ignores it.
 */
package unnamed;

import android.content.res.Configuration;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public Flag(boolean enabled, Configuration unused) {
        this.enabled = enabled;
    }
}
