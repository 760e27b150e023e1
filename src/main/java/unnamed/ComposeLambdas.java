/*
 * Holds four static fields, each built when the class loads. Each field wraps one singleton lambda
 * through ComposableLambdaKt.composableLambdaInstance, with its own integer key and false, and
 * casts the result to Function3Adapter.
 */
package unnamed;

public final class ComposeLambdas {

    public static final ComposeLambdas INSTANCE = new ComposeLambdas();

    public static Function3Adapter lambdaA = (Function3Adapter) ComposableLambdaKt.composableLambdaInstance(997835932, false, ComposeLambdaA.INSTANCE);

    public static Function3Adapter lambdaB = (Function3Adapter) ComposableLambdaKt.composableLambdaInstance(2105616367, false, ComposeLambdaB.INSTANCE);

    public static Function3Adapter lambdaC = (Function3Adapter) ComposableLambdaKt.composableLambdaInstance(434140383, false, ComposeLambdaC.INSTANCE);

    public static Function3Adapter lambdaD = (Function3Adapter) ComposableLambdaKt.composableLambdaInstance(-34833998, false, ComposeLambdaD.INSTANCE);

}
