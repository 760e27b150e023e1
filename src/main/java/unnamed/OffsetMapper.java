/*
 * Function object that remaps the high 32-bit half of a PackedOffset through mapper and keeps the
 * low half.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetMapper extends Lambda implements Function1 {
    public final Function1<Integer, Integer> mapper;

    public OffsetMapper(Function1<? super Integer, Integer> function1) {
        super(1);
        this.mapper = (Function1<Integer, Integer>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PackedOffset) obj).packedValue;
        // Example: high 5 and low 7 with a mapper adding 1 gives high 6 and low 7.
        long mapped = PackedLongUtils.packInts(((Number) this.mapper.invoke((int) (packed >> 32))).intValue(), PackedOffset.lowInt(packed));
        return new PackedOffset(mapped);
    }
}
