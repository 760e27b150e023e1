package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.Json;

public final class JsonConfigurator extends Lambda implements Function1 {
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
