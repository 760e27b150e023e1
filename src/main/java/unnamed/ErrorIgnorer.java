package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op error handler: it accepts a Throwable, discards it and returns Unit.
 */
public final class ErrorIgnorer extends Lambda implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Throwable argument throws ClassCastException.
        Throwable th = (Throwable) o;
        EventRepository.OnAirActions actions = EventRepository.actions;
        return Unit.INSTANCE;
    }
}
