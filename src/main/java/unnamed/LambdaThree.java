/*
 * A composable body that draws nothing. Its only work is letting a skipping Composer jump past the
 * group when the flags allow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LambdaThree extends Lambda implements Function2 {
    public static final LambdaThree INSTANCE = new LambdaThree();

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Only flags whose bits 0, 1 and 3 read exactly 2 permit the skip; 3 gives 1 and returns.
        if (((((Number) num).intValue() & 11) ^ 2) == 0) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public LambdaThree() {
        super(2);
    }
}
