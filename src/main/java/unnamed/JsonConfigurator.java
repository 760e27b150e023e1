package unnamed;

public final class JsonConfigurator extends LambdaBase implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
public final Object invoke(Object obj) {
        JsonConfigBuilder builder = (JsonConfigBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // Unknown keys are skipped instead of failing the decode, and lenient mode accepts input
        // that is not strict JSON.
        builder.ignoreUnknownKeys = true;
        builder.isLenient = true;
        return Unit.INSTANCE;
    }
}
