/*
 * Singleton lambda taking three arguments that runs a content function with a Composer. When the
 * change bits and composer.getSkipping() allow, it skips to the group end instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambdaD extends Lambda implements ComposableFunction {
    public static final ComposeLambdaD INSTANCE = new ComposeLambdaD();

    public ComposeLambdaD() {
        super(3);
    }

    @Override
    public Object invoke(Object o2, Object o3, Object o4) {
        Function2 content = (Function2) o2;
        Composer composer = (Composer) o3;
        int changed = ((Number) o4).intValue();
        // When bits 1 to 3 are clear, composer.k(content) fills them: 4 if it returns true, 2 if
        // it returns false.
        if ((changed & 14) == 0) {
            changed |= composer.k(content) ? 4 : 2;
        }
        // For example, changed 18 masks to 18 and can skip, while changed 2 masks to 2 and runs
        // content.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, changed & 14);
        }
        return Unit.INSTANCE;
    }
}
