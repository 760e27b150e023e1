package unnamed;

public final class RenegotiationNeededLog extends LambdaBase implements Function0 {
    /**
     * It captures nothing, so one shared instance serves every call.
     */
    public static final RenegotiationNeededLog INSTANCE = new RenegotiationNeededLog();

    public RenegotiationNeededLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onRenegotiationNeeded";
    }
}
