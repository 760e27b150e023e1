package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The media server's SDP offer for a plugin handle: its [type] ("offer") and the session description [sdp]. */
class SdpOffer(val type: String, val sdp: String) {
    override fun toString(): String = "SdpOffer(type=$type)"

    companion object {
        fun serializer(): KSerializer<SdpOffer> = MediaPayloadSerializer(
            "SdpOffer",
            { SdpOffer(it.payloadText("type") ?: "offer", it.payloadText("sdp").orEmpty()) },
            {
                buildJsonObject {
                    put("type", it.type)
                    put("sdp", it.sdp)
                }
            },
        )
    }
}
