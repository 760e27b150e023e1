/*
 * Converts a member's stream info between kotlinx JSON trees and StreamInfoEvent and
 * ConnectedStream. readStreamInfo reads the member id and passes it with each array element to
 * readStream. writeStreamInfo writes the member id and each stream through writeStream. Reading
 * fills gaps with defaults, while writing leaves unset optional fields out, so a written record
 * reads back with the same nulls.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The JSON form of a member's stream info as the media server sends it:
 * `{"memberId", "streams": [{"id", "timestamp", "kind", "source", "streamId", "feedId", "feedMId",
 * "mid", "audioEnabled", "videoEnabled", "disabled", "active", "tag", "needsAdd", "needsDrop",
 * "pendingId"}]}`. A stream without a timestamp takes the member's id; "source" "screen" marks a
 * screen share.
 */
object StreamInfoJson {

    fun readStreamInfo(record: JsonObject): StreamInfoEvent {
        // A missing or non-numeric memberId reads as 0.
        val memberId = record["memberId"]?.jsonPrimitive?.longOrNull ?: 0L
        // A missing or non-array streams value gives an empty list. Each element must be an
        // object, or jsonObject throws.
        val streams = (record["streams"] as? JsonArray).orEmpty()
            .map { readStream(it.jsonObject, memberId) }
        return StreamInfoEvent(memberId, streams.toMutableList())
    }

    fun readStream(record: JsonObject, memberId: Long): ConnectedStream {
        // Only the exact text screen marks a screen share. Anything else, including no source at
        // all, becomes a camera.
        val source = if (record.payloadText("source") == "screen") MediaSource2.ScreenSource else MediaSource2.CameraSource
        // Without a timestamp the member's id stands in: memberId 42 gives timestamp 42. kind
        // defaults to video.
        return ConnectedStream(
            record.payloadText("id"),
            record["timestamp"]?.jsonPrimitive?.longOrNull ?: memberId,
            record.payloadText("kind") ?: "video",
            source,
        ).apply {
            // Each optional field stays null when its key is absent, or, for numbers and booleans,
            // when its value has the wrong type.
            streamId = record.payloadText("streamId")
            feedId = record["feedId"]?.jsonPrimitive?.longOrNull
            feedMId = record.payloadText("feedMId")
            mid = record.payloadText("mid")
            audioEnabled = record["audioEnabled"]?.jsonPrimitive?.booleanOrNull
            videoEnabled = record["videoEnabled"]?.jsonPrimitive?.booleanOrNull
            isDisabled = record["disabled"]?.jsonPrimitive?.booleanOrNull
            active = record["active"]?.jsonPrimitive?.booleanOrNull
            tag = record.payloadText("tag")
            needsAdd = record["needsAdd"]?.jsonPrimitive?.booleanOrNull
            needsDrop = record["needsDrop"]?.jsonPrimitive?.booleanOrNull
            pendingId = record.payloadText("pendingId")
        }
    }

    fun writeStreamInfo(info: StreamInfoEvent): JsonObject = buildJsonObject {
        put("memberId", info.memberId)
        put("streams", buildJsonArray { info.streams.forEach { add(writeStream(it)) } })
    }

    fun writeStream(stream: ConnectedStream): JsonObject = buildJsonObject {
        put("id", stream.id)
        put("timestamp", stream.timestamp)
        put("kind", stream.kind)
        // Any source other than ScreenSource is written as camera, which readStream maps back to
        // CameraSource.
        put("source", if (stream.source is MediaSource2.ScreenSource) "screen" else "camera")
        putIfSet("streamId", stream.streamId)
        // Null numbers and booleans are left out rather than written as JSON null, matching the
        // null that readStream gives for a missing key.
        stream.feedId?.let { put("feedId", it) }
        putIfSet("feedMId", stream.feedMId)
        putIfSet("mid", stream.mid)
        stream.audioEnabled?.let { put("audioEnabled", it) }
        stream.videoEnabled?.let { put("videoEnabled", it) }
        stream.isDisabled?.let { put("disabled", it) }
        stream.active?.let { put("active", it) }
        putIfSet("tag", stream.tag)
        stream.needsAdd?.let { put("needsAdd", it) }
        stream.needsDrop?.let { put("needsDrop", it) }
        putIfSet("pendingId", stream.pendingId)
    }

    /**
     * Applies the same leave-it-out rule to text fields.
     */
    private fun JsonObjectBuilder.putIfSet(key: String, value: String?) {
        if (value != null) put(key, value)
    }
}
