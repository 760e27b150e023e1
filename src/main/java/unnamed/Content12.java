/*
 * Empty two-argument composable lambda, shared through INSTANCE, that emits nothing and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Content12 extends Lambda implements Function2 {

    public static final Content12 INSTANCE = new Content12();

    public Content12() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Example: changed 2 masks to 2, so a skipping composer skips the group; changed 3 masks
        // to 3 and nothing is skipped.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
