/*
 * Holds four ComposableLambda singletons, each wrapping one of LambdaOne to LambdaFour under its
 * own fixed group key, with tracking turned off. The fields are static, so every caller shares the
 * same instances.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class ComposeLambdas2 {
    public static final ComposeLambdas2 INSTANCE = new ComposeLambdas2();
    public static ComposableLambda lambdaOne = (ComposableLambda) ComposableLambdaKt.composableLambdaInstance(1519764251, false, LambdaOne.INSTANCE);
    public static ComposableLambda lambdaTwo = (ComposableLambda) ComposableLambdaKt.composableLambdaInstance(836907051, false, LambdaTwo.INSTANCE);
    public static ComposableLambda lambdaThree = (ComposableLambda) ComposableLambdaKt.composableLambdaInstance(-297736342, false, LambdaThree.INSTANCE);
    public static ComposableLambda lambdaFour = (ComposableLambda) ComposableLambdaKt.composableLambdaInstance(1545895435, false, LambdaFour.INSTANCE);
}
