package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the wrapped bb2 without arguments and returns unit. The completion argument goes unused.
 */
public final class UnmuteAudioAdapter extends fc2 implements db2 {
    public UnmuteAudioAdapter(Object receiver) {
        super(1, receiver, gv2.a.class, "suspendConversion0", "unmuteAudio$lambda$5$suspendConversion0$4(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object completion) {
        bb2 p0 = (bb2) this.receiver;
        p0.invoke();
        return nx6.a;
    }
}
