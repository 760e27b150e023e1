package unnamed

import android.os.Build
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Who sends a task request: the client's protocol [version], platform, OS version, device and
 * the service it belongs to.
 */
class ClientInfo(
    val version: Int,
    val platform: String,
    val osVersion: String?,
    val device: String,
    val serviceId: String,
) {
    fun toJson(): JsonObject = buildJsonObject {
        put("version", version)
        put("platform", platform)
        put("osVersion", osVersion)
        put("device", device)
        put("serviceId", serviceId)
    }
}

/** The protocol version of the conference's task requests. */
private const val CLIENT_PROTOCOL_VERSION = 1

/** The [ClientInfo] of this device for the conference of [config]. */
fun buildClientInfo(config: MediatorConfig): ClientInfo = ClientInfo(
    version = CLIENT_PROTOCOL_VERSION,
    platform = "Android",
    osVersion = Build.VERSION.RELEASE,
    device = "${Build.MANUFACTURER}, ${Build.MODEL}",
    serviceId = config.service.id,
)
