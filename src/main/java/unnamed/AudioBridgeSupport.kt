package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.webrtc.IceCandidate

/** INIT_PLUGIN's SUCCESS for the audio bridge: the handle goes to [bridge]. */
class AudioBridgeInitPluginHandler(
    call: ApiTransaction,
    serializer: KSerializer<InitPluginResponse>,
    bridge: AudioBridge,
) : TransactionResultHandler<InitPluginResponse>(call, serializer, { bridge.onInitPlugin(it!!) })

/** MAP_ROOM_TO_PLUGIN's SUCCESS for the audio bridge: the stream goes to [bridge]. */
class AudioBridgeMapRoomHandler(
    call: ApiTransaction,
    serializer: KSerializer<MapRoomToPluginEvent>,
    bridge: AudioBridge,
) : TransactionResultHandler<MapRoomToPluginEvent>(call, serializer, { bridge.onMapRoomToPlugin(it!!) })

/** PUBLISH_STREAM's result: the server's answer to the published offer (`{"jsep_answer"}`). */
data class PublishAnswer(val sdp: String) {
    companion object {
        fun serializer(): KSerializer<PublishAnswer> = JsonObjectSerializer(
            "PublishAnswer",
            { buildJsonObject { put("jsep_answer", it.sdp) } },
            { PublishAnswer(it.getValue("jsep_answer").jsonPrimitive.content) },
        )
    }
}

/** Awaits PUBLISH_STREAM's answer and hands it to [bridge]. */
class PublishStreamResponseHandler(private val bridge: AudioBridge) : (ApiTransaction) -> Unit {
    override fun invoke(call: ApiTransaction) {
        awaitTransaction(call, JanusEvent.PUBLISH_STREAM, PublishAnswer.serializer()) { bridge.onPublishAnswer(it!!) }
    }
}

/** Marks a failed PUBLISH_STREAM (flag 0x20000000) before the error reaches the listener. */
class PublishStreamErrorFlagSetter(private val bridge: AudioBridge) : () -> Unit {
    override fun invoke() {
        bridge.addFlag(0x20000000)
    }
}

/**
 * Sends the audio bridge's ICE candidates (TRICKLE) and the end of their gathering
 * (TRICKLE_COMPLETED) for its current handle, in its own [scope].
 */
class AudioStreamWebRtcHandler(private val bridge: AudioBridge) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun sendCandidate(candidate: IceCandidate, errorListener: ErrorListener) {
        send(SignalEvent.TRICKLE, TrickleBody(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp), errorListener)
    }

    fun sendGatheringComplete(errorListener: ErrorListener) {
        send(SignalEvent.TRICKLE_COMPLETED, TrickleCompletedBody, errorListener)
    }

    private fun send(event: SignalEvent, body: PluginRequestBody, errorListener: ErrorListener) {
        val handle = bridge.handleId
        if (handle <= 0L) {
            return
        }
        bridge.post(event.name, event.name.lowercase(), handle, body, errorListener) { call ->
            awaitTransaction<Unit>(call, event, null) {}
        }
    }

    fun release() {
        scope.cancel()
    }
}

/** Trickles [candidate] through [handler]; a failure goes to [errorListener]. */
class SendIceCandidate(
    private val handler: AudioStreamWebRtcHandler,
    private val candidate: IceCandidate,
    private val errorListener: ErrorListener,
) : suspend () -> Unit {
    override suspend fun invoke() {
        handler.sendCandidate(candidate, errorListener)
    }
}

/** Tells the server through [handler] that all candidates are gathered. */
class SendIceGatheringComplete(
    private val handler: AudioStreamWebRtcHandler,
    private val errorListener: ErrorListener,
) : suspend () -> Unit {
    override suspend fun invoke() {
        handler.sendGatheringComplete(errorListener)
    }
}

/** Logs a candidate that could not be sent through [handler]. */
class IceCandidateErrorHandler(private val handler: AudioStreamWebRtcHandler, private val unused: Any?) :
    suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.e("${handler.javaClass.simpleName}-${System.identityHashCode(handler)}", "TRICKLE failed :: ${error.message}")
        }
    }
}

/** Logs an end of gathering that could not be sent through [handler]. */
class IceGatheringErrorHandler(private val handler: AudioStreamWebRtcHandler, private val unused: Any?) :
    suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.e("${handler.javaClass.simpleName}-${System.identityHashCode(handler)}", "TRICKLE_COMPLETED failed :: ${error.message}")
        }
    }
}
