package unnamed

import kotlinx.serialization.json.Json

/**
 * The JSON format of the conference's media messages: unknown keys are skipped and lenient input
 * is accepted ([JsonConfigurator]).
 */
object JsonProvider {
    val json: Json = Json { JsonConfigurator.INSTANCE.invoke(this) }
}
