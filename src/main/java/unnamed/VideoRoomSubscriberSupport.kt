package unnamed

import android.util.Log
import com.studymetro.attendee.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * What a [VideoRoomSubscriber] is created with: the feed ([sessionId]) it subscribes to, the
 * publisher's audio and video state, the preferred simulcast layer ([substream], -1 for none) and
 * the conference's settings.
 */
class SubscriberParams(
    val sessionId: Long,
    val audio: Boolean,
    val video: Boolean,
    val substream: Int,
    val config: MediatorConfig?,
)

/** Hears what becomes of a [VideoRoomSubscriber]'s subscription and its WebRTC connection. */
interface SubscriberObserver {
    /** WebRTC is up: the remote stream can be rendered. */
    fun onSubscribed(subscriber: VideoRoomSubscriber)

    /** [VideoRoomSubscriber.subscribe] was refused. */
    fun onSubscribeFailed(message: String?, cause: String?)

    fun onError(error: MemberError)

    fun onSdpCreated(description: SessionDescription)

    fun onSdpSet(description: SessionDescription)

    fun onConnectionChange(newState: PeerConnection.PeerConnectionState)

    fun onIceCandidate(iceCandidate: IceCandidate)

    fun onIceConnectionChange(newState: PeerConnection.IceConnectionState)

    /** The first frame, or a frame of a new size, was rendered; [ratio] is its aspect ratio. */
    fun onFrameRendered(subscriber: VideoRoomSubscriber, ratio: String)

    /** The subscriber is detached for good. */
    fun onDetached()
}

/**
 * What a subscriber stream offers its owner: subscribing, reloading and detaching, the state
 * changes the media server reports for it, and its error state.
 */
interface WebRtcListener {
    fun subscribe(observer: SubscriberObserver)

    fun reload(onReloadFailed: (() -> Unit)?, onReloaded: (() -> Unit)?)

    fun detach(force: Boolean)

    /** The media events of the handle failed. */
    fun onErrorOccurred(throwable: Throwable)

    fun onMediaStateUpdated(audioPropertyChangeEvent: AudioVideoState)

    fun onAudioActiveChanged(level: Boolean)

    fun onStreamUpdated(videoPropertyChangeEvent: VideoPropertyChangeEvent)

    fun isPublisherAudio(): Boolean

    fun isPublisherVideo(): Boolean

    fun isErrorSet(): Boolean
}

/** The media server has no stream [code] (428 or 455) for the subscription. */
data class NoSuchStreamError(val code: Int, override val message: String?) : MemberError

/** The [MediaSource2] a connection carries for a member's [MediaSource]. */
fun MediaSource.toConnectionSource(): MediaSource2 = when (this) {
    MediaSource.Camera -> MediaSource2.CameraSource
    MediaSource.ScreenShare -> MediaSource2.ScreenSource
    is MediaSource.Custom -> MediaSource2.NoneSource()
}

/** Runs [task] on the IO dispatcher, apart from the caller. */
fun launchInBackground(task: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { task() }
}

/** The media-connection URL of the conference's session and user. */
fun mediaConnectionUrl(config: MediatorConfig): String =
    String.format(config.getString(R.string.room_handle_user_media_connection), config.session.id, config.user.id)

/**
 * Awaits the responses of a posted operation [event] on its channel: [onResult] gets the SUCCESS
 * payload read with [serializer] (null without one). A closed channel fails the call at once.
 */
fun <T> awaitTransaction(call: ApiTransaction, event: EventType, serializer: KSerializer<T>?, onResult: (T?) -> Unit) {
    try {
        val channel = call.channel?.takeIf { it.isOpen() }
        if (channel != null) {
            val topic = ApiTransaction.topicFor(call.sessionKey, call.transactionId, event).topic!!
            channel.send(topic, call.message, TransactionAckHandler(call), TransactionResultHandler(call, serializer, onResult))
        } else {
            val errorCode: ErrorCode = ErrorCode.CommunicationError()
            errorCode.withDetail("Transaction message may not be received.")
            call.onFailure(TransactionException(errorCode))
        }
    } catch (e: Throwable) {
        e.printStackIf(true)
        call.onFailure(e)
    }
}

/** INIT_PLUGIN's SUCCESS: the handle goes to [subscriber]. */
class InitPluginResponseHandler(
    call: ApiTransaction,
    serializer: KSerializer<InitPluginResponse>,
    subscriber: VideoRoomSubscriber,
) : TransactionResultHandler<InitPluginResponse>(call, serializer, { subscriber.onInitPluginSuccess(it!!) })

/** Awaits MAP_ROOM_TO_PLUGIN's result and hands it to [subscriber]. */
class MapRoomToPluginResponseHandler(private val subscriber: VideoRoomSubscriber) : (ApiTransaction) -> Unit {
    override fun invoke(call: ApiTransaction) {
        awaitTransaction(call, JanusEvent.MAP_ROOM_TO_PLUGIN, MapRoomToPluginEvent.serializer()) {
            subscriber.onMapRoomToPluginEvent(it!!)
        }
    }
}

/** Awaits SUBSCRIBE_TO_STREAM's result; WebRTC then comes up (WEBRTC_UP). */
class SubscribeResponseHandler(private val subscriber: VideoRoomSubscriber) : (ApiTransaction) -> Unit {
    override fun invoke(call: ApiTransaction) {
        awaitTransaction<Unit>(call, JanusEvent.SUBSCRIBE_TO_STREAM, null) {
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.i("${subscriber.javaClass.simpleName}-${System.identityHashCode(subscriber)}", "SUBSCRIBE_TO_STREAM :: done")
            }
        }
    }
}

/** Marks a MAP_ROOM_TO_PLUGIN failure (flag 32) before the error is reported. */
class MapRoomToPluginErrorFlagSetter(private val subscriber: VideoRoomSubscriber) : () -> Unit {
    override fun invoke() {
        subscriber.addFlag(32)
    }
}

/** Marks a SUBSCRIBE_TO_STREAM failure (flag 1073741824) before the error is reported. */
class SubscribeErrorFlagSetter(private val subscriber: VideoRoomSubscriber) : () -> Unit {
    override fun invoke() {
        subscriber.addFlag(1073741824)
    }
}

/**
 * The next step of the ICE fallback ladder for [subscriber]: it takes the step and its servers
 * and subscribes again with them.
 */
class IceServerRefreshCallback(private val subscriber: VideoRoomSubscriber) : (IceServerType, InitConnectionEvent) -> Unit {
    override fun invoke(type: IceServerType, event: InitConnectionEvent) {
        subscriber.iceServerType = type
        subscriber.initConnectionEvent = event
        subscriber.reload(null, null)
    }
}

/** Releases [subscriber]'s WebRTC connection once its handle is detached. */
class DetachPluginCoroutine(private val subscriber: VideoRoomSubscriber, private val unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        val connection = subscriber.peerConnection ?: return
        subscriber.peerConnection = null
        connection.releaseConnection { handleId ->
            if (LogConfig.enabled && LogConfig.verbose) {
                Log.i("${subscriber.javaClass.simpleName}-${System.identityHashCode(subscriber)}", "released connection of $handleId")
            }
        }
    }
}

/**
 * The media server turned the subscribed video off (FALLBACK_VIDEO_OFF, [response] its payload):
 * the member's video state goes off and its listener is told.
 */
class FallbackVideoOffCoroutine(
    private val subscriber: VideoRoomSubscriber,
    private val response: String,
    private val unused: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (subscriber.isDetached()) {
            return
        }
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.i("${subscriber.javaClass.simpleName}-${System.identityHashCode(subscriber)}", "FALLBACK_VIDEO_OFF :: $response")
        }
        subscriber.video = false
        subscriber.notifyVideoState()
    }
}

/** WebRTC came up on [subscriber]'s handle: a reload succeeded, and the listener is told. */
class WebRtcUpCoroutine(private val subscriber: VideoRoomSubscriber, private val unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        if (subscriber.isDetached()) {
            return
        }
        if (subscriber.isReloading()) {
            subscriber.completeReload(true)
        }
        subscriber.connectionListener?.onSubscribed(subscriber)
    }
}

/**
 * Sends the local ICE candidates of the handles of the media session [sessionId] (TRICKLE), and
 * the end of their gathering (TRICKLE_COMPLETED).
 */
class IceCandidateSender(private val mediator: ConferenceMediator, private val sessionId: Long) {

    private fun send(handleId: Long, event: SignalEvent, body: PluginRequestBody, errorListener: ErrorListener) {
        val config = mediator.config
        val message = pluginMessage(event.name, event.name.lowercase(), sessionId, handleId, body, "VIDEOROOM")
        MediaApiCall(
            ApiLogInfo("VIDEOROOM", event.name, handleId),
            mediaConnectionUrl(config),
            buildHeaders(config),
            MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), RequestOptions()),
            mediator.socket,
            null,
            false,
            null,
            mediator.apiLogger,
            RequestErrorCallback(errorListener),
            null,
        ) { call -> awaitTransaction<Unit>(call, event, null) {} }
    }

    companion object {
        /** Trickles [candidate] of [handleId]; a failure goes to [errorListener]. */
        @JvmStatic
        fun sendCandidate(sender: IceCandidateSender, handleId: Long, candidate: IceCandidate, errorListener: ErrorListener) {
            sender.send(
                handleId,
                SignalEvent.TRICKLE,
                TrickleBody(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp),
                errorListener,
            )
        }

        /** Tells the server that [handleId] gathered all its candidates, once [state] is COMPLETE. */
        @JvmStatic
        fun sendGatheringState(
            sender: IceCandidateSender,
            handleId: Long,
            state: PeerConnection.IceGatheringState,
            errorListener: ErrorListener,
        ) {
            if (state == PeerConnection.IceGatheringState.COMPLETE) {
                sender.send(handleId, SignalEvent.TRICKLE_COMPLETED, TrickleCompletedBody, errorListener)
            }
        }
    }
}

/**
 * Detaches the plugin handle [handleId] of the media session [sessionId] (DETACH_PLUGIN); [onDone]
 * gets the call once the server confirmed it, a failure goes to [errorListener].
 */
fun requestDetachPlugin(
    mediator: ConferenceMediator,
    sessionId: Long,
    handleId: Long,
    errorListener: ErrorListener,
    logTag: String,
    onDone: (ApiTransaction) -> Unit,
) {
    val config = mediator.config
    val message = pluginMessage("DETACH_PLUGIN", "detach_plugin", sessionId, handleId, DetachPluginBody, "VIDEOROOM")
    MediaApiCall(
        ApiLogInfo("VIDEOROOM", "DETACH_PLUGIN", handleId),
        mediaConnectionUrl(config),
        buildHeaders(config),
        MediaRequestBody(config.server.baseUrl, config.session.id, RequestPayload(null, message), RequestOptions()),
        mediator.socket,
        null,
        false,
        "DetachPlugin-VideoRoom-$logTag",
        mediator.apiLogger,
        RequestErrorCallback(errorListener),
        null,
    ) { call -> awaitTransaction<Unit>(call, JanusEvent.DETACH_PLUGIN, null) { onDone(call) } }
}
