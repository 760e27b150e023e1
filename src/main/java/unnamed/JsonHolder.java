/*
 * Shared Json instance built once from the defaults plus JsonConfigurator's settings.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonHolder {
    public static final Json json;

    static {
        json = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
    }
}
