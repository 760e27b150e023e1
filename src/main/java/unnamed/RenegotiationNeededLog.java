/*
 * Returns the fixed onRenegotiationNeeded message; it holds no state, so one shared INSTANCE
 * serves every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenegotiationNeededLog extends Lambda implements Function0 {
    public static final RenegotiationNeededLog INSTANCE = new RenegotiationNeededLog();

    public RenegotiationNeededLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onRenegotiationNeeded";
    }
}
