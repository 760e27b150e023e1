package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * An event offered as a launcher shortcut: the visited event's key, its name (read when the
 * shortcut is built), its logo and its place among the shortcuts (1 = first).
 */
public final class ShortcutEvent {
    public final String id;
    public final Lazy<String> label;
    public final String iconUrl;
    public int rank;

    public ShortcutEvent(String id, String name, String iconUrl) {
        this.id = id;
        this.label = LazyKt.lazy(() -> name);
        this.iconUrl = iconUrl;
    }
}
