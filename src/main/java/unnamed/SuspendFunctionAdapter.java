/*
 * Adapts a zero-argument function into a one-argument function that takes a Continuation. invoke
 * runs the bound receiver as a Function0 and returns Unit without suspending.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SuspendFunctionAdapter extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        ((Function0) this.receiver).invoke();
        return Unit.INSTANCE;
    }

    public SuspendFunctionAdapter(Object o) {
        // FunctionReference keeps the arity, receiver, owner, name and signature; invoke reads
        // only the receiver.
        super(1, o, Intrinsics.Kotlin.class, "suspendConversion0", "invoke$lambda$2$suspendConversion0$1(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }
}
