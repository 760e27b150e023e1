/*
 * Three-argument composable body, shared via INSTANCE, that ignores its scope and always returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class Content9 extends Lambda implements Function3 {

    public static final Content9 INSTANCE = new Content9();

    public Content9() {
        super(3);
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Example: changed 16 gives 16 & 81 = 16, so a skipping composer skips; changed 17 gives
        // 17, so nothing is skipped.
        if ((((Number) changed).intValue() & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
