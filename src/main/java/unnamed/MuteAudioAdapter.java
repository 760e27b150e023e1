package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped bb2 with no arguments. The completion argument is ignored and unit is returned.
 */
public final class MuteAudioAdapter extends fc2 implements db2 {
    public MuteAudioAdapter(Object receiver) {
        super(1, receiver, gv2.a.class, "suspendConversion0", "muteAudio$lambda$3$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object completion) {
        bb2 p0 = (bb2) this.receiver;
        p0.invoke();
        return nx6.a;
    }
}
