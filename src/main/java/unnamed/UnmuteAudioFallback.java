/*
 * Wraps unmuteAudio's success or failure callback as a one-argument function for runOnMain. It
 * casts its argument to Continuation, runs the callback once and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnmuteAudioFallback extends AdaptedFunctionReference implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        ((Function0) receiver).invoke();
        return Unit.INSTANCE;
    }

    public UnmuteAudioFallback(Object callback) {
        super(1, callback, Intrinsics.Kotlin.class, "suspendConversion0",
                "unmuteAudio$lambda$11$suspendConversion0$10(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }
}
