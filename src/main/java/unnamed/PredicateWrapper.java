/*
 * Adapts a Kotlin one-argument function to an RxJava Predicate.
 */
package unnamed;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateWrapper implements Predicate {
    public final Function1 function;

    public PredicateWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // The result is unboxed, so a function that returns null throws NullPointerException here.
        return (Boolean) this.function.invoke(obj);
    }
}
