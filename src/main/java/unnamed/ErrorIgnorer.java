package unnamed;

/**
 * Callback that accepts a Throwable and discards it.
 */
public final class ErrorIgnorer extends LambdaBase implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Throwable argument throws ClassCastException.
        Throwable th = (Throwable) o;
        EventRepository.OnAirActions actions = EventRepository.actions;
        return Unit.INSTANCE;
    }
}
