/*
 * Compose content lambda that emits nothing and always returns Unit. Its only effect is to let the
 * composer skip its group when that is allowed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda2 extends Lambda implements Function2 {
    public static final ComposableLambda2 INSTANCE = new ComposableLambda2();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Skipping happens only when the masked change bits equal 2 and the composer reports that
        // it may skip; otherwise the call returns without touching the composer.
        if (((changed & 11) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComposableLambda2() {
        super(2);
    }
}
