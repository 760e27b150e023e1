/*
 * Three-argument composable lambda whose scope argument is unused; it emits nothing and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class Content5 extends Lambda implements Function3 {

    public static final Content5 INSTANCE = new Content5();

    public Content5() {
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Example: changed 16 masks with 81 to 16, so a skipping composer skips; changed 17 masks
        // to 17 and no skip occurs.
        if ((((Number) changed).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
