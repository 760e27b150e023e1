/*
 * Supplies a fixed log message for the first rendered frame when invoked; the shared INSTANCE
 * holds no state, so it is reused.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstFrameLogger extends Lambda implements Function0 {
    public static final FirstFrameLogger INSTANCE = new FirstFrameLogger();

    public FirstFrameLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onFirstFrameRendered() called";
    }
}
