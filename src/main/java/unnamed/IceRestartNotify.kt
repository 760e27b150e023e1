package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The ICE_RESTART_NOTIFY payload of a feed: whether its connection is up again after an ICE restart. */
class IceRestartNotify(val connected: Boolean) {
    companion object {
        fun serializer(): KSerializer<IceRestartNotify> = MediaPayloadSerializer(
            "IceRestartNotify",
            { IceRestartNotify(it["connected"]?.jsonPrimitive?.booleanOrNull ?: false) },
            { buildJsonObject { put("connected", it.connected) } },
        )
    }
}
