/*
 * Wraps a no-argument callback as a one-argument function, in the same form ErrorCallbackAdapter
 * uses.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the wrapped Function0 without arguments and returns unit. The completion argument goes unused.
 */
public final class UnmuteAudioAdapter extends AdaptedFunctionReference implements Function1 {
    public UnmuteAudioAdapter(Object receiver) {
        // Arity 1 matches Function1, and the stored receiver is the callback that invoke runs.
        super(1, receiver, Intrinsics.Kotlin.class, "suspendConversion0", "unmuteAudio$lambda$5$suspendConversion0$4(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object completion) {
        // A receiver that is not a Function0 fails here with ClassCastException.
        Function0 p0 = (Function0) this.receiver;
        p0.invoke();
        return Unit.INSTANCE;
    }
}
