/*
 * Lets a no-argument callback be handed to CommonExtensionsKt.runOnMain as a one-argument
 * function, which is how AudioBridgeMember posts its success and error callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped Function0 with no arguments and returns unit. The completion argument is ignored.
 */
public final class ErrorCallbackAdapter extends AdaptedFunctionReference implements Function1 {
    public ErrorCallbackAdapter(Object receiver) {
        // Arity 1 matches Function1. invoke reads only the receiver; it never reads the name or
        // signature strings.
        super(1, receiver, Intrinsics.Kotlin.class, "suspendConversion0", "onError$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object completion) {
        // The constructor accepts any Object, so a receiver that is not a Function0 fails here
        // with ClassCastException.
        Function0 p0 = (Function0) this.receiver;
        p0.invoke();
        return Unit.INSTANCE;
    }
}
