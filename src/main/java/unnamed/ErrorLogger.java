/*
 * Shared one-argument function that casts its argument to Throwable and returns Unit without
 * further action; a non-Throwable argument fails that cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    /**
     * Accepts any Throwable, even null. It only returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Throwable t = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
