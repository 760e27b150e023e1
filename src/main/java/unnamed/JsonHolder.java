package unnamed;

import kotlinx.serialization.json.Json;

public final class JsonHolder {
    public static final Json json;

    static {
        // This is one shared Json instance, built once with JsonConfigurator's settings.
        json = (Json) JsonFactory.create(JsonConfigurator.INSTANCE);
    }
}
