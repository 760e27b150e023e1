/*
 * Coroutine body that snaps a SwipeableV2State to a target value without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "androidx.compose.material3.SwipeableV2State$snapTo$2", f = "SwipeableV2.kt", l = {}, m = "invokeSuspend")
public final class SnapToSuspendLambda extends SuspendLambda implements Function1 {
    public final SwipeableV2State<Object> state;

    public final Object targetValue;

    public SnapToSuspendLambda(SwipeableV2State<Object> state, Object targetValue, Continuation<? super SnapToSuspendLambda> continuation) {
        super(1, (Continuation) continuation);
        this.state = state;
        this.targetValue = targetValue;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each create builds a new instance bound to the given continuation, carrying the same
        // state and target.
        return (Continuation<Unit>) (Continuation) new SnapToSuspendLambda(this.state, this.targetValue, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs a fresh copy straight away, passing Unit as the resumed result.
        return ((SnapToSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the state changes at all; otherwise applySnap runs
        // once and Unit is returned.
        ResultKt.throwOnFailure(obj);
        SwipeableV2State.applySnap(this.state, this.targetValue);
        return Unit.INSTANCE;
    }
}
