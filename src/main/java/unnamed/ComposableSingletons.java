package unnamed;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Created once and shared, so every use gets the same lambda instance.
     */
    public static Function3Adapter lambda1 = (Function3Adapter) ComposableLambdaFactory.create(-1131826196, false, ContentLambda.INSTANCE);
}
