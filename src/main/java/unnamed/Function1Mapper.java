package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to an RxJava Function, forwarding the argument and result unchanged. A null
 * function is rejected at construction.
 */
public final class Function1Mapper implements Function {
    public final Function1 function;

    public Function1Mapper(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
