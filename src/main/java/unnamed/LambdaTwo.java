package unnamed;

public final class LambdaTwo extends LambdaBase implements Function2 {
    public static final LambdaTwo INSTANCE = new LambdaTwo();

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Skips only when (num & 11) ^ 2 is 0. For example, num 2 gives 0; num 3 gives 1.
        if (((((Number) num).intValue() & 11) ^ 2) == 0) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public LambdaTwo() {
        super(2);
    }
}
