package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped bb2 with no arguments and returns unit. The completion argument is ignored.
 */
public final class ErrorCallbackAdapter extends fc2 implements db2 {
    public ErrorCallbackAdapter(Object receiver) {
        super(1, receiver, gv2.a.class, "suspendConversion0", "onError$lambda$0$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object completion) {
        bb2 p0 = (bb2) this.receiver;
        p0.invoke();
        return nx6.a;
    }
}
