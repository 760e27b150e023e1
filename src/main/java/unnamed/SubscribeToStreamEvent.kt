package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The SUBSCRIBE_TO_STREAM event of a plugin handle: the streams the subscription now carries
 * ([streamInfo], see [StreamInfoJson]) and the media server's SDP offer for them ([offer], an
 * [SdpOffer] as JSON).
 */
class SubscribeToStreamEvent(val streamInfo: StreamInfoEvent, val offer: String) {

    companion object {
        fun serializer(): KSerializer<SubscribeToStreamEvent> = MediaPayloadSerializer(
            "SubscribeToStreamEvent",
            { record ->
                SubscribeToStreamEvent(
                    record["streamInfo"]?.let { StreamInfoJson.readStreamInfo(it.jsonObject) } ?: StreamInfoEvent(0L),
                    record.payloadText("offer").orEmpty(),
                )
            },
            {
                buildJsonObject {
                    put("streamInfo", StreamInfoJson.writeStreamInfo(it.streamInfo))
                    put("offer", it.offer)
                }
            },
        )
    }
}
