/*
 * Contract for a session: an active flag, a listener of two booleans, two pairs of callbacks, and
 * a timestamp; requestAccess may throw SecurityException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface SessionCallbacks {

    boolean isActive();

    void setStateListener(Function2<? super Boolean, ? super Boolean, Unit> function2);

    void registerCallbacks(Function0<Unit> function0, Function0<Unit> function02);

    void requestAccess(Function0<Unit> function0, Function0<Unit> function02) throws SecurityException;

    long getTimestamp();
}
