package unnamed;

/**
 * Supplies the fixed message logged when the first frame is rendered.
 */
public final class FirstFrameLogger extends LambdaBase implements Function0 {
    public static final FirstFrameLogger INSTANCE = new FirstFrameLogger();

    public FirstFrameLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onFirstFrameRendered() called";
    }
}
