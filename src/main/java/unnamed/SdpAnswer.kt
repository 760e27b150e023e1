package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The media server's SDP answer for a plugin handle: its [type] ("answer") and the session description [sdp]. */
class SdpAnswer(val type: String, val sdp: String) {
    override fun toString(): String = "SdpAnswer(type=$type)"

    companion object {
        fun serializer(): KSerializer<SdpAnswer> = MediaPayloadSerializer(
            "SdpAnswer",
            { SdpAnswer(it.payloadText("type") ?: "answer", it.payloadText("sdp").orEmpty()) },
            {
                buildJsonObject {
                    put("type", it.type)
                    put("sdp", it.sdp)
                }
            },
        )
    }
}
