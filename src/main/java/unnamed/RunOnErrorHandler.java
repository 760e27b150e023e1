/*
 * Wraps a no-argument action as a one-argument callback taking a Throwable; each call runs the
 * action and returns Unit, whatever the throwable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RunOnErrorHandler extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public RunOnErrorHandler(Function0<Unit> function0) {
        super(1);
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
