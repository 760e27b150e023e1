package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An error callback that ignores the error: the text views pass it when a failed typeface load
 * should leave the current typeface as it is.
 */
public final class NoOpObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    public NoOpObserver() {
        super(1);
    }

    @Override
    public Unit invoke(Object error) {
        return Unit.INSTANCE;
    }
}
