package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

// What the media server answers to a plugin member's operations (the SUCCESS payloads) and the
// events it pushes on a handle, as PROTOCOL.md in the conference's shared types describes them.

private fun JsonObject.long(name: String): Long = getValue(name).jsonPrimitive.long

private fun JsonObject.boolean(name: String): Boolean = getValue(name).jsonPrimitive.boolean

private fun JsonObject.string(name: String): String = getValue(name).jsonPrimitive.content

/** INIT_PLUGIN's result: the plugin handle the server attached. */
data class InitPluginResponse(val handleId: Long) {
    companion object {
        fun serializer(): KSerializer<InitPluginResponse> = JsonObjectSerializer(
            "InitPluginResponse",
            { buildJsonObject { put("handleId", it.handleId) } },
            { InitPluginResponse(it.long("handleId")) },
        )
    }
}

/** MAP_ROOM_TO_PLUGIN's result: the stream (feed) the handle is joined to. */
data class MapRoomToPluginEvent(val streamId: Long) {
    companion object {
        fun serializer(): KSerializer<MapRoomToPluginEvent> = JsonObjectSerializer(
            "MapRoomToPluginEvent",
            { buildJsonObject { put("streamId", it.streamId) } },
            { MapRoomToPluginEvent(it.long("streamId")) },
        )
    }
}

/** A session description the server sends (SDP_OFFER): its [type] ("offer", "answer") and [sdp]. */
data class SdpMessage(val type: String, val sdp: String) {
    companion object {
        fun serializer(): KSerializer<SdpMessage> = JsonObjectSerializer(
            "SdpMessage",
            { buildJsonObject { put("type", it.type); put("sdp", it.sdp) } },
            { SdpMessage(it.string("type"), it.string("sdp")) },
        )
    }
}

/**
 * A member's video state as VIDEO_PROPERTY_CHANGE reports it (`{video, …}`), read into the
 * [VideoPropertyChangeEvent] a subscriber's connection applies (a remote video is not local).
 */
object VideoPropertyEvents {
    fun serializer(): KSerializer<VideoPropertyChangeEvent> = JsonObjectSerializer(
        "VideoPropertyChangeEvent",
        { buildJsonObject { put("video", it.isEnabled) } },
        { VideoPropertyChangeEvent(false, it.boolean("video")) },
    )
}
