/*
 * Adapts a millisecond callback to nanosecond input by converting each value before delegating.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NanosToMillisLambda extends Lambda implements Function1 {
    public final Function1<Long, Object> delegate;

    public NanosToMillisLambda(Function1<? super Long, Object> function) {
        super(1);
        this.delegate = (Function1<Long, Object>)function;
    }

    @Override
    public final Object invoke(Object object) {
        long nanos = ((Number)object).longValue();
        // Integer division truncates toward zero: 1999999 ns becomes 1 ms and -1500000 ns becomes
        // -1.
        return this.delegate.invoke(nanos / 1000000);
    }
}
