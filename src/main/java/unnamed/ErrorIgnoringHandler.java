package unnamed;

public final class ErrorIgnoringHandler extends LambdaBase implements Function1 {
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    public ErrorIgnoringHandler() {
        super(1);
    }

    /**
     * A null Throwable throws. Any other error is swallowed and always yields
     * EmptyResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        LazyValue lazy = JoinDialogs.lazy;
        return EmptyResult.INSTANCE;
    }
}
