package unnamed;

public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    /**
     * Both lambdas are created once when the class loads and then shared.
     */
    public static Function3Adapter composableLambda1 = (Function3Adapter) ComposableLambdas.instance(954879418, false, ComposableLambda1.INSTANCE);
    public static Function3Adapter composableLambda2 = (Function3Adapter) ComposableLambdas.instance(1918065384, false, ComposableLambda2.INSTANCE);
}
