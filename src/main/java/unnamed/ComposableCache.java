/*
 * Holds two Compose lambda instances, each created once when the class loads. Each wraps the
 * singleton of ComposableLambda1 or ComposableLambda2 under its own fixed key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    public static ComposableLambda composableLambda1 = (ComposableLambda) ComposableLambdaKt.composableLambdaInstance(954879418, false, ComposableLambda1.INSTANCE);
    public static ComposableLambda composableLambda2 = (ComposableLambda) ComposableLambdaKt.composableLambdaInstance(1918065384, false, ComposableLambda2.INSTANCE);
}
