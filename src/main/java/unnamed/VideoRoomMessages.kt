package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The request a plugin member posts to the media server (room_handle_user_media_connection), as
// PROTOCOL.md in the conference's shared types describes it: MediaRequestBody > RequestPayload >
// VideoRoomMessage (ApiHeader, ApiContext, VideoRoomRequest > body).

/** The body of one media-server operation ([VideoRoomRequest.body]), as a JSON object. */
interface PluginRequestBody : EventParams {
    fun toJson(): JsonObject
}

/** The operation a message names, e.g. "INIT_PLUGIN". */
data class ApiName(val name: String)

/** The head of a message: the operation and, when one is asked for, its version. */
data class ApiHeader(val name: ApiName, val version: String? = null) {
    fun toJson(): JsonObject = buildJsonObject {
        put("name", name.name)
        put("version", version)
    }
}

/** Who asks for an operation: a fixed tag of the step ([action]) and "SERVER" or "USER" ([origin]). */
data class ApiSource(val action: String, val origin: String)

/** The context of a message: its [source]. */
data class ApiContext(val source: ApiSource) {
    fun toJson(): JsonObject = buildJsonObject {
        put("source", buildJsonObject {
            put("action", source.action)
            put("origin", source.origin)
        })
    }
}

/** What an operation addresses: the media session, the plugin handle (none before INIT_PLUGIN) and its body. */
data class VideoRoomRequest(val sessionId: Long, val handleId: Long?, val body: EventParams) {
    fun toJson(): JsonObject = buildJsonObject {
        put("sessionId", sessionId)
        put("handleId", handleId)
        put("body", bodyJson(body))
    }
}

/** The JSON form of an operation's [body]: written by itself, or by its serializer. */
fun bodyJson(body: EventParams): JsonElement = when (body) {
    is PluginRequestBody -> body.toJson()
    is PublishStreamEventParams -> JsonProvider.json.encodeToJsonElement(PublishStreamEventParams.PublishStreamEventParamsSerializer.INSTANCE, body)
    is AudioPropertyParams -> JsonProvider.json.encodeToJsonElement(AudioPropertyParams.Serializer.INSTANCE, body)
    else -> throw IllegalArgumentException("No JSON form for ${body.javaClass.simpleName}")
}

/** One operation for the [plugin] ("VIDEOROOM" or "AUDIOBRIDGE"). */
data class VideoRoomMessage(
    val header: ApiHeader,
    val context: ApiContext,
    val request: VideoRoomRequest,
    val plugin: String,
) {
    val operation: String get() = header.name.name

    fun toJson(): JsonObject = buildJsonObject {
        put("header", header.toJson())
        put("context", context.toJson())
        put("request", request.toJson())
        put("plugin", plugin)
    }
}

/** The message with the transaction it belongs to, when the client names one. */
data class RequestPayload(val transaction: String?, val message: VideoRoomMessage) {
    fun toJson(): JsonObject = buildJsonObject {
        put("transaction", transaction)
        put("message", message.toJson())
    }
}

/** Options of a request: the plugin API version the client speaks. */
class RequestOptions(val apiVersion: Int = API_VERSION) {
    companion object {
        /** The version of the plugin API these requests are written for. */
        const val API_VERSION = 2
    }
}

/** What is posted for an operation: the media server, the conference session on it and the payload. */
data class MediaRequestBody(
    val serverUrl: String,
    val sessionId: String,
    val payload: RequestPayload,
    val options: RequestOptions,
) {
    fun toJson(): JsonObject = buildJsonObject {
        put("serverUrl", serverUrl)
        put("sessionId", sessionId)
        put("payload", payload.toJson())
    }
}

/** How a request shows in the log: the plugin, the operation and the handle. */
data class ApiLogInfo(val plugin: String, val operation: String, val handleId: Long? = null) {
    override fun toString(): String = "$plugin-$operation" + (handleId?.let { "-$it" } ?: "")
}

/** INIT_PLUGIN: attach a handle of [plugin]; [substream] is the preferred simulcast layer (null: none). */
data class InitPluginBody(
    val plugin: String,
    val apiVersion: Int,
    val token: String?,
    val isPublisher: Boolean,
    val substream: Int?,
    val source: Int,
) : PluginRequestBody {
    override fun toJson(): JsonObject = buildJsonObject {
        put("plugin", plugin)
        put("apiVersion", apiVersion)
        put("token", token)
        put("isPublisher", isPublisher)
        put("substream", substream)
        put("source", source)
    }
}

/** MAP_ROOM_TO_PLUGIN: join the handle to the room, as a subscriber of the feed [feedId]. */
data class MapRoomToPluginBody(
    val isPublisher: Boolean,
    val source: Int,
    val roomSessionId: String,
    val feedId: Long,
    val audio: Boolean,
    val video: Boolean,
    val isScreenShare: Boolean,
    val apiVersion: Int,
) : PluginRequestBody {
    override fun toJson(): JsonObject = buildJsonObject {
        put("isPublisher", isPublisher)
        put("source", source)
        put("roomSessionId", roomSessionId)
        put("feedId", feedId)
        put("audio", audio)
        put("video", video)
        put("isScreenShare", isScreenShare)
        put("apiVersion", apiVersion)
    }
}

/** SUBSCRIBE_TO_STREAM: the subscriber's answer to the server's offer. */
data class SubscribeBody(
    val sdp: String,
    val audio: Boolean,
    val video: Boolean,
    val isScreenShare: Boolean,
) : PluginRequestBody {
    override fun toJson(): JsonObject = buildJsonObject {
        put("jsep_answer", sdp)
        put("audio", audio)
        put("video", video)
        put("isScreenShare", isScreenShare)
    }
}

/** TRICKLE: one local ICE candidate of the handle's peer connection. */
data class TrickleBody(val sdpMid: String?, val sdpMLineIndex: Int, val candidate: String) : PluginRequestBody {
    override fun toJson(): JsonObject = buildJsonObject {
        put("candidate", buildJsonObject {
            put("sdpMid", sdpMid)
            put("sdpMLineIndex", sdpMLineIndex)
            put("candidate", candidate)
        })
    }
}

/** TRICKLE_COMPLETED: the handle's peer connection gathered all its candidates. */
object TrickleCompletedBody : PluginRequestBody {
    override fun toJson(): JsonObject = buildJsonObject { put("completed", true) }
}

/** DETACH_PLUGIN: release the handle; the operation has no parameters. */
object DetachPluginBody : PluginRequestBody {
    override fun toJson(): JsonObject = JsonObject(emptyMap())
}

/** Builds the [VideoRoomMessage] of [operation] for [plugin], asked for by the step [action]. */
fun pluginMessage(
    operation: String,
    action: String,
    sessionId: Long,
    handleId: Long?,
    body: EventParams,
    plugin: String,
    origin: String = "SERVER",
): VideoRoomMessage = VideoRoomMessage(
    ApiHeader(ApiName(operation), null),
    ApiContext(ApiSource(action, origin)),
    VideoRoomRequest(sessionId, handleId, body),
    plugin,
)

