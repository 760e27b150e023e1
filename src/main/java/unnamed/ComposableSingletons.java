/*
 * Holds one shared composable lambda wrapping EmptyContent, created once when the class loads, so
 * callers reuse the same instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1131826196, false, EmptyContent.INSTANCE);
}
