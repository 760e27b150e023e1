/*
 * Function reference to SemaphoreKt.createSegment: invoke unboxes the first argument as a long id
 * and builds a SemaphoreSegment linked to the given previous segment, passing 0 as the third
 * argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SegmentFactory extends fc2 implements Function2 {
    public static final SegmentFactory INSTANCE = new SegmentFactory();

    public SegmentFactory() {
        super(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        long id = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int constant = SemaphoreKt.a;
        return new SemaphoreSegment(id, previous, 0);
    }
}
