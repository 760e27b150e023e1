/*
 * Abstract base that keeps one callback taking a CallbackEvent, for subclasses to invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CallbackHolder {
    public final Function1<CallbackEvent, Unit> callback;

    public CallbackHolder(Function1<? super CallbackEvent, Unit> callback) {
        this.callback = (Function1<CallbackEvent, Unit>) callback;
    }
}
