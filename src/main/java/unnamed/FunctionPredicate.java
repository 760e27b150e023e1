/*
 * Adapts a Kotlin one-argument function to an RxJava Predicate by invoking the function on each
 * tested item and unboxing the result as a boolean. Every mode value, including values outside 0
 * to 2, takes the same path, so mode only tags the instance.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicate
        implements Predicate {

    public final int mode;

    public final Function1 predicate;

    public FunctionPredicate(Function1 function1, int mode) {
        super();
        this.mode = mode;
        this.predicate = function1;
    }

    @Override
    public final boolean test(Object object) {
        switch (mode) {
            default: {
                Function1 function1 = this.predicate;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A null function fails the not-null check before it is invoked, and a result that
                // is not a Boolean fails the cast with an exception.
                return ((Boolean) function1.invoke(object)).booleanValue();
            }
            case 0: {
                Function1 function1 = this.predicate;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(object)).booleanValue();
            }
            case 1: {
                Function1 predicate = this.predicate;
                Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(object)).booleanValue();
            }
            case 2: {
                Function1 function1 = this.predicate;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return ((Boolean) function1.invoke(object)).booleanValue();
            }
        }
    }
}
