package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function that returns the fixed text "Quit user completed."; it has no
 * state, so one shared INSTANCE serves all callers.
 */
public final class QuitUserCallback extends Lambda implements Function0 {

    public static final QuitUserCallback INSTANCE = new QuitUserCallback();

    public QuitUserCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Quit user completed.";
    }
}
