/*
 * Posts the VIDEOROOM plugin operations of one media session and turns each reply into a typed
 * outcome. Every operation goes through call, which suspends on a MediaApiCall: the message is
 * sent on the call's open channel under the transaction's topic, and the SUCCESS payload, parsed
 * as a JSON object, resumes the caller as Done, while an error becomes Refused through toFailure.
 * The base class supplies handle attachment, property changes, detach and trickle. The publisher
 * side chains INIT_PLUGIN and MAP_ROOM_TO_PLUGIN and keeps the resulting handle for later audio
 * and video changes. The subscriber side is handed its handle ids by its callers on each
 * operation.
 */
package unnamed

import com.studymetro.attendee.R
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import org.webrtc.IceCandidate

/**
 * The VIDEOROOM plugin operations of the media session [sessionId] (INIT_CONNECTION's result) of
 * [mediator]'s conference, as PROTOCOL.md and MEDIASRV.md give them: each is posted over the
 * conference's socket ([MediaApiCall]) and its SUCCESS payload, or its failure, awaited on the
 * event channel. [VideoRoomPublisherOperations] and [VideoRoomSubscriberOperations] are the two
 * sides.
 */
abstract class VideoRoomOperations(
    protected val mediator: ConferenceMediator,
    protected val sessionId: Long,
) : MediaStreamPlugin {

    /**
     * Posts [operation] (source action [action]) for [handleId] with [body]; the outcome is the
     * SUCCESS payload as a JSON object.
     */
    protected suspend fun call(
        operation: EventType,
        action: String,
        handleId: Long?,
        body: PluginRequestBody,
    ): PluginOutcome<JsonObject> = suspendCancellableCoroutine { continuation ->
        val config = mediator.config
        // The handle id is null only for INIT_PLUGIN, which is the operation that creates the
        // handle.
        val message = pluginMessage(operation.toString(), action, sessionId, handleId, body, "VIDEOROOM")
        // Resumes only while the continuation is still active, so a second outcome or one arriving
        // after cancellation is dropped instead of resuming the continuation twice, which would
        // throw.
        val done: (PluginOutcome<JsonObject>) -> Unit = { if (continuation.isActive) continuation.resume(it) }
        // The error callback maps a thrown failure to Refused through toFailure; the trailing
        // lambda receives the built transaction and sends its message.
        MediaApiCall(
            ApiLogInfo("VIDEOROOM", operation.toString(), handleId),
            String.format(config.getString(R.string.room_handle_user_media_connection), config.session.id, config.user.id),
            buildHeaders(config),
            MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), RequestOptions()),
            mediator.socket,
            null,
            false,
            null,
            mediator.apiLogger,
            { error -> done(PluginOutcome.Refused(error.toFailure())) },
            null,
        ) { call ->
            val channel = call.channel?.takeIf { it.isOpen() }
            // With no channel, or a closed one, nothing is sent and the call's onFailure gets a
            // communication error instead.
            if (channel == null) {
                call.onFailure(TransactionException(ErrorCode.CommunicationError().withDetail("Transaction message may not be received.")))
            } else {
                // topicFor must yield a topic for this session, transaction and operation; a null
                // topic throws here.
                val topic = ApiTransaction.topicFor(call.sessionKey, call.transactionId, operation).topic!!
                channel.send(topic, call.message, TransactionAckHandler(call)) { result ->
                    result.fold(
                        { payload ->
                            val json = runCatching { JsonProvider.json.parseToJsonElement(payload).jsonObject }
                                .getOrDefault(JsonObject(emptyMap()))
                            // A payload that does not parse as a JSON object becomes an empty
                            // object, so the caller still gets Done; initPlugin and publish then
                            // refuse because their key is missing.
                            done(PluginOutcome.Done(json))
                        },
                        { call.onFailure(it) },
                    )
                }
            }
        }
    }

    /** The outcome of an operation whose SUCCESS payload is not read. */
    protected fun PluginOutcome<JsonObject>.toResult(): PluginResult = when (this) {
        is PluginOutcome.Done -> PluginResult.Success
        is PluginOutcome.Refused -> failure
    }

    /** INIT_PLUGIN of a VIDEOROOM handle (camera source); the outcome is the handle id. */
    protected suspend fun initPlugin(isPublisher: Boolean): PluginOutcome<Long> {
        // Only the action tag differs between the two sides; the body sends no token and no
        // substream, with source 1 for the camera.
        val action = if (isPublisher) "init_videoroom_plugin_publisher" else "init_videoroom_plugin_subscriber"
        val body = InitPluginBody("VIDEOROOM", RequestOptions.API_VERSION, null, isPublisher, null, 1)
        // A Done without a numeric handleId is turned into Refused, so a Done outcome always
        // carries a handle.
        return when (val outcome = call(JanusEvent.INIT_PLUGIN, action, null, body)) {
            is PluginOutcome.Done -> outcome.value["handleId"]?.jsonPrimitive?.longOrNull?.let { PluginOutcome.Done(it) }
                ?: PluginOutcome.Refused(PluginResult.Failure.Thrown("INIT_PLUGIN answered no handleId."))
            is PluginOutcome.Refused -> outcome
        }
    }

    /**
     * AUDIO/VIDEO_PROPERTY_CHANGE of the feed [feedId] on the handle [handleId] (none: the stream
     * is not connected); the outcome carries the SUCCESS payload.
     */
    protected suspend fun changeProperty(
        operation: JanusEvent,
        action: String,
        handleId: Long?,
        feedId: Long?,
        isPublisher: Boolean,
        value: Boolean,
    ): MediaResult<*> {
        // Without a handle the change fails at once with Error(null) and nothing is posted.
        val handle = handleId ?: return MediaResult.Failure.Error(null)
        val body = OperationBody(
            buildJsonObject {
                put("value", value)
                put("feedId", feedId)
                put("isPublisher", isPublisher)
                // A new value from 0 up to, but not including, Int.MAX_VALUE is drawn for each
                // request.
                put("randomNumber", Random.nextInt(0, Int.MAX_VALUE))
            },
        )
        // A Described failure keeps the server's code but drops its message; a Thrown one wraps
        // its text in a new Throwable.
        return when (val outcome = call(operation, action, handle, body)) {
            is PluginOutcome.Done -> MediaResult.Success(outcome.value)
            is PluginOutcome.Refused -> when (val failure = outcome.failure) {
                is PluginResult.Failure.Described -> MediaResult.Failure.Response(failure.code, null)
                is PluginResult.Failure.Thrown -> MediaResult.Failure.Thrown(Throwable(failure.error))
            }
        }
    }

    /**
     * The feedId argument is posted as the handle id of DETACH_PLUGIN.
     */
    override suspend fun detach(feedId: Long): PluginResult =
        call(JanusEvent.DETACH_PLUGIN, "detach_plugin", feedId, DetachPluginBody).toResult()

    override suspend fun trickle(feedId: Long, candidate: IceCandidate): PluginResult =
        call(SignalEvent.TRICKLE, "trickle", feedId, TrickleBody(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp))
            .toResult()

    override suspend fun trickleCompleted(feedId: Long): PluginResult =
        call(SignalEvent.TRICKLE_COMPLETED, "trickle_completed", feedId, TrickleCompletedBody).toResult()
}

/** The operations of the user's publisher handle ([VideoRoomLocalConnection]). */
class VideoRoomPublisherOperations(mediator: ConferenceMediator, sessionId: Long) :
    VideoRoomOperations(mediator, sessionId), PublisherPlugin {

    /** The attached publisher handle; null before [attach]. */
    @Volatile
    private var handleId: Long? = null

    /** INIT_PLUGIN, then MAP_ROOM_TO_PLUGIN under the user's own feed id. */
    override suspend fun attach(): PluginOutcome<Long> {
        // INIT_PLUGIN comes first; if it is refused, that outcome is returned unchanged and no
        // mapping is attempted.
        val outcome = initPlugin(true)
        if (outcome !is PluginOutcome.Done) return outcome
        val config = mediator.config
        // Joins as a publisher under the user's own id as the feed, with audio and video on and no
        // screen share.
        val body = MapRoomToPluginBody(true, 1, config.session.id, config.user.id, true, true, false, RequestOptions.API_VERSION)
        // The handle is stored only after mapping succeeds, so until then the publisher's audio
        // and video changes fail with Error(null).
        return when (val mapped = call(JanusEvent.MAP_ROOM_TO_PLUGIN, "map_room_to_plugin/join_a_room_in_plugin_for_publisher", outcome.value, body)) {
            is PluginOutcome.Done -> outcome.also { handleId = it.value }
            is PluginOutcome.Refused -> mapped
        }
    }

    /**
     * pluginId is the handle the offer is published on; iceServers is not put into the body.
     */
    override suspend fun publish(pluginId: Long, offer: String, iceServers: List<IceServerCredential>): PluginOutcome<SdpAnswer> {
        val body = OperationBody(
            buildJsonObject {
                put("jsep_offer", offer)
                put("audio", true)
                put("video", true)
                put("isScreenShare", false)
                // Wall-clock time in milliseconds when the request is built.
                put("published_time", System.currentTimeMillis())
                put("renegotiation", false)
                put("randomNumber", Random.nextInt(0, Int.MAX_VALUE))
                put("source", 1)
                put("isPublisher", true)
            },
        )
        // The jsep_answer text becomes an SdpAnswer of type "answer"; a Done without it is
        // refused.
        return when (val outcome = call(JanusEvent.PUBLISH_STREAM, "publishing_stream", pluginId, body)) {
            is PluginOutcome.Done -> outcome.value["jsep_answer"]?.jsonPrimitive?.contentOrNull
                ?.let { PluginOutcome.Done(SdpAnswer("answer", it)) }
                ?: PluginOutcome.Refused(PluginResult.Failure.Thrown("PUBLISH_STREAM answered no jsep_answer."))
            is PluginOutcome.Refused -> outcome
        }
    }

    /**
     * Uses the handle stored by attach, with the user's own id as the feed.
     */
    override suspend fun changeAudioState(isLocal: Boolean, connectionId: String, isActive: Boolean, stream: ConnectedStream): MediaResult<*> =
        changeProperty(JanusEvent.AUDIO_PROPERTY_CHANGE, "audio_property_stream", handleId, mediator.config.user.id, true, isActive)

    override suspend fun changeVideoState(isLocal: Boolean, connectionId: String, isActive: Boolean, stream: ConnectedStream): MediaResult<*> =
        changeProperty(JanusEvent.VIDEO_PROPERTY_CHANGE, "video_property_stream", handleId, mediator.config.user.id, true, isActive)
}

/** The operations of the user's subscriber handles ([VideoRoomRemoteConnection]). */
class VideoRoomSubscriberOperations(mediator: ConferenceMediator, sessionId: Long) :
    VideoRoomOperations(mediator, sessionId), SubscriberPlugin {

    /**
     * A subscriber attach is INIT_PLUGIN alone; the handle is returned to the caller and not kept
     * here.
     */
    override suspend fun attach(): PluginOutcome<Long> = initPlugin(false)

    /** SUBSCRIBE_TO_STREAM without an answer, naming the publisher's feed of [streams]. */
    override suspend fun subscribe(handleId: Long, streams: List<ConnectedStream>): PluginResult {
        // first() throws on an empty list, so callers must pass at least one stream.
        val first = streams.first()
        val body = OperationBody(
            buildJsonObject {
                // The feed and source come from the first stream only. For example, camera streams
                // [audio, video] of feed 7 give feedId 7, source 1, audio true, video true and
                // isScreenShare false.
                put("feedId", first.feedId)
                put("source", if (first.source == MediaSource2.ScreenSource) 2 else 1)
                // Audio and video are each true if any stream has that kind, whatever its position
                // in the list.
                put("audio", streams.any { it.kind == "audio" })
                put("video", streams.any { it.kind == "video" })
                put("isScreenShare", first.source == MediaSource2.ScreenSource)
            },
        )
        return call(JanusEvent.SUBSCRIBE_TO_STREAM, "subscribing_stream", handleId, body).toResult()
    }

    /**
     * START_STREAM carries the subscriber's SDP answer under jsep_answer.
     */
    override suspend fun start(handleId: Long, sdp: String): PluginResult =
        call(JanusEvent.START_STREAM, "start_stream", handleId, OperationBody(buildJsonObject { put("jsep_answer", sdp) }))
            .toResult()

    /** PAUSE_STREAM of the media line (pause = not [enabled]). */
    override suspend fun update(handleId: Long, feedId: Long, feedMId: String, enabled: Boolean): PluginResult =
        call(
            JanusEvent.PAUSE_STREAM,
            "pause_stream",
            handleId,
            OperationBody(buildJsonObject {
                put("feedId", feedId)
                put("feedMId", feedMId)
                // pause is the inverse of enabled, so enabling a line sends pause false.
                put("pause", !enabled)
            }),
        ).toResult()

    /** A remote member's audio line on or off, on the subscriber handle its stream arrives on. */
    override suspend fun changeAudioState(isLocal: Boolean, connectionId: String, isActive: Boolean, stream: ConnectedStream): MediaResult<*> =
        changeProperty(JanusEvent.AUDIO_PROPERTY_CHANGE, "audio_property_stream", stream.handleId, stream.feedId, false, isActive)

    /** A remote member's video line on or off, on the subscriber handle its stream arrives on. */
    override suspend fun changeVideoState(isLocal: Boolean, connectionId: String, isActive: Boolean, stream: ConnectedStream): MediaResult<*> =
        changeProperty(JanusEvent.VIDEO_PROPERTY_CHANGE, "video_property_stream", stream.handleId, stream.feedId, false, isActive)

    /**
     * The stream id is forwarded as is; the server picks the substream from it.
     */
    override suspend fun changeSubstream(handleId: Long, streamId: String): PluginResult =
        call(JanusEvent.SUBSTREAM_CHANGE, "substream_change", handleId, OperationBody(buildJsonObject { put("streamId", streamId) }))
            .toResult()

    override suspend fun changeTemporalLayer(handleId: Long, streamId: String): PluginResult =
        call(JanusEvent.TEMPORAL_LAYER_CHANGE, "temporal_layer_change", handleId, OperationBody(buildJsonObject { put("streamId", streamId) }))
            .toResult()
}

/** An operation's body given as its JSON form. */
class OperationBody(private val json: JsonObject) : PluginRequestBody {
    /**
     * The JSON object is returned as given, without a copy.
     */
    override fun toJson(): JsonObject = json
}

/** The plugin failure a failed operation's [Throwable] stands for: with the server's code when it has one. */
private fun Throwable.toFailure(): PluginResult.Failure {
    // Only a TransactionException can carry an error code; any other throwable has none.
    val errorCode = (this as? TransactionException)?.errorCode
    // With a code, the failure keeps both the code and the message built from it.
    return if (errorCode != null) {
        PluginResult.Failure.Described(errorCode.code, errorCode.buildMessage())
    } else {
        // Without a code, only the throwable's message is kept, and it may be null.
        PluginResult.Failure.Thrown(message)
    }
}
