package unnamed;

/**
 * Shared no-op error handler: it accepts a throwable and returns Unit.
 */
public final class ErrorIgnorer extends LambdaBase implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable e = (Throwable) p1;
        return Unit.INSTANCE;
    }
}
