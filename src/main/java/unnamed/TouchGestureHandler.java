/*
 * Contract for a Compose touch gesture handler: a Modifier and an enabled flag, a suspending
 * performDrag whose block transforms a VelocityValue, and onTouchGesture, which takes a long, an
 * int and an OffsetValue transform and returns a long.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public interface TouchGestureHandler {

    Modifier getModifier();

    boolean isEnabled();

    Object performDrag(long j, Function2<? super VelocityValue, ? super Continuation<? super VelocityValue>, ? extends Object> function2, Continuation<? super Unit> continuation);

    long onTouchGesture(long j, int i, Function1<? super OffsetValue, OffsetValue> function1);
}
