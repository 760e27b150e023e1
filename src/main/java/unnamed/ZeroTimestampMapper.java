package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a PackedTimestamp to a new one built from PackedLongUtils.packInts(0, 0), whatever the
 * input holds. An argument that is not a PackedTimestamp throws ClassCastException.
 */
public final class ZeroTimestampMapper extends Lambda implements Function1 {
    public static final ZeroTimestampMapper INSTANCE = new ZeroTimestampMapper();

    public ZeroTimestampMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        long value = ((PackedTimestamp) o).value;
        PackedTimestamp zero = new PackedTimestamp(PackedLongUtils.packInts(0, 0));
        return zero;
    }
}
