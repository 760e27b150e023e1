/*
 * Attaches media-server plugins for one member connection and passes their events to abstract
 * handlers that subclasses implement. attachPlugin opens a plugin stream through the mediator, and
 * that stream's event callback reaches handleMediaEvent. handleMediaEvent decodes the JSON payload
 * and dispatches on the event type. Detach, trickle and trickle-completed failures go back out
 * through sendMediaEvent as Failed responses. Per-plugin state lives in maps: some are keyed by
 * feed id, and others by the plugin id from getPluginId. releasePlugin and clearAll drop that
 * state, and launchIceRestart records ICE failures and may schedule restarts through a lazily
 * created RestartLimiter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate
import unnamed.JsonProvider.json
import unnamed.PluginResult.Failure
import unnamed.PluginResult.Failure.Described
import unnamed.PluginResult.Failure.Thrown
import unnamed.PluginResult.Success

abstract class MemberConnectionImpl(
    private val mediator: Mediator,
    private val initConnectionEvent: InitConnectionEvent,
    private val sourceMediaServer: String,
    private val pluginType: PluginType,
    private val videoRoomMemberOutput: VideoRoomMemberOutput,
    private val mediaStreamPlugin: MediaStreamPlugin,
    private val coroutineScope: CoroutineScope,
) : MemberConnection {
    private var started = false
    /**
     * Disposables of attached plugin streams by feed id, filled by attachPlugin so releasePlugin
     * and clearAll can dispose them.
     */
    private val pluginConnections = mutableMapOf<Long, Disposable>()
    internal val connectedStreams = CallableRegistry<Long, MutableList<ConnectedStream>>("MediaServer-$sourceMediaServer: connectedStreams")
    /**
     * Bit flags per plugin, combined by addFlags and removeFlags and checked by hasFlags.
     */
    private val pluginFlags = mutableMapOf<Long, Int>()
    internal val pendingFlags = mutableMapOf<Long, Int>()
    internal val iceFailed = mutableMapOf<Long, Boolean>()
    internal val iceFailures = mutableMapOf<Long, IceFailure>()
    internal val restartLimiters = mutableMapOf<Long, RestartLimiter>()

    override val connectionId: String
        get() = initConnectionEvent.connectionId

    abstract suspend fun onFallbackVideoOff(userId: Long?, feedId: Long, fallbackVideoOffEvent: FallbackVideoOffEvent)

    abstract suspend fun onStreamFromClient(feedId: Long, streamFromClientEvent: StreamFromClientEvent)

    abstract suspend fun onNoStreamFromClient(feedId: Long, streamFromClientEvent: StreamFromClientEvent)

    abstract suspend fun onSdpAnswer(feedId: Long, sdpAnswer: SdpAnswer)

    abstract suspend fun onSdpOffer(userId: Long?, feedId: Long, sdpOffer: SdpOffer)

    abstract suspend fun sendMediaEvent(userId: Long?, feedId: Long, message: MediaEvent)

    abstract suspend fun onIceConnectionState(userId: Long?, feedId: Long, connectionState: ConnectionState, failureReason: FailureReason)

    abstract suspend fun onPluginDetached(userId: Long?, feedId: Long)

    abstract suspend fun restartIce(userId: Long?, feedId: Long)

    /**
     * For STREAMINGPLUGIN the user id identifies the plugin, otherwise the feed id; the chosen
     * argument must be non-null or the !! throws.
     */
    private fun getPluginId(userId: Long?, feedId: Long?): Long {
        return if (pluginType == PluginType.STREAMINGPLUGIN) userId!! else feedId!!
    }

    private fun hasFlags(feedId: Long, flags: Int): Boolean {
        // True only when every requested bit is set, e.g. stored 0b0111 with flags 0b0110 gives
        // true, while stored 0b0010 gives false.
        return pluginFlags[feedId].orZero() and flags == flags
    }

    private fun removeFlags(feedId: Long, flags: Int) {
        val mutableMap = pluginFlags
        // Clears just the given bits, e.g. stored 0b0111 minus flags 0b0010 leaves 0b0101.
        mutableMap[feedId] = (mutableMap[feedId].orZero()) and flags.inv()
    }

    private fun addFlags(feedId: Long, flags: Int) {
        val mutableMap = pluginFlags
        mutableMap[feedId] = (mutableMap[feedId].orZero()) or flags
    }

    /**
     * Runs on ApplicationScope, so the caller returns before the detach finishes; after a
     * successful detach, onPluginDetached is called here only when nowait is true.
     */
    private fun detachPlugin(
        nowait: Boolean,
        userId: Long?,
        feedId: Long,
    ) {
        ApplicationScope.launch {
            when (val result = mediaStreamPlugin.detach(feedId)) {
                is Success -> {
                    if (nowait) onPluginDetached(userId, feedId)
                }

                is Failure -> {
                    sendMediaEvent(userId, feedId, toError("DETACH_PLUGIN", result))
                }
            }
        }
    }

    fun buildFailureMessage(mediaEvent: String) = "$mediaEvent media event failed."

    /**
     * Described failures keep their code and message; Thrown failures carry no code and pass the
     * error, e.g. "TRICKLE" becomes "TRICKLE media event failed.".
     */
    fun toError(mediaEvent: String, failure: Failure): MediaEventResponse = when (failure) {
        is Described -> MediaEventResponse.Failed(failure.code, buildFailureMessage(mediaEvent), failure.message)
        is Thrown -> MediaEventResponse.Failed(null, buildFailureMessage(mediaEvent), failure.error)
    }

    private suspend fun handleMediaEvent(
        userId: Long?,
        feedId: Long,
        event: EventType,
        payload: String,
    ) {
        // Events are matched by identity (===), so the event must be the same instance as one of
        // these constants, otherwise it falls through to the debug log.
        if (event === JanusEvent.SUBSCRIBE_TO_STREAM) {
            val subscribeToStreamEvent = json.decodeFromString(SubscribeToStreamEvent.serializer(), payload)
            // The stream list is replaced before the embedded offer is handed on, so onSdpOffer
            // already sees the new streams.
            replaceConnectedStreams(userId, feedId, subscribeToStreamEvent.streamInfo.streams)
            onSdpOffer(userId, feedId, json.decodeFromString(SdpOffer.serializer(), subscribeToStreamEvent.offer))
        } else if (event === JanusEvent.NO_STREAM_FROM_CLIENT) {
            onNoStreamFromClient(feedId, json.decodeFromString(StreamFromClientEvent.serializer(), payload))
        } else if (event === JanusEvent.GOT_STREAM_FROM_CLIENT) {
            onStreamFromClient(feedId, json.decodeFromString(StreamFromClientEvent.serializer(), payload))
        } else if (event === JanusEvent.FALLBACK_VIDEO_OFF) {
            onFallbackVideoOff(userId, feedId, json.decodeFromString(FallbackVideoOffEvent.serializer(), payload))
        } else if (event === JanusEvent.REMB) {
            // REMB goes straight to the member output and does not use the user or feed id.
            videoRoomMemberOutput.onRemb(json.decodeFromString(RembEvent.serializer(), payload))
        } else if (event === SignalEvent.SDP_OFFER) {
            onSdpOffer(userId, feedId, json.decodeFromString(SdpOffer.serializer(), payload))
        } else if (event === SignalEvent.SDP_ANSWER) {
            onSdpAnswer(feedId, json.decodeFromString(SdpAnswer.serializer(), payload))
        } else if (event === SignalEvent.HANG_UP) {
            // A hang-up is recorded as an ICE failure for this plugin before detaching with nowait
            // set, so onPluginDetached follows a successful detach.
            iceFailed[getPluginId(userId, feedId)] = true
            val iceFailure = IceFailure("ICE connection of the peer connection failed.",
                "IceConnectionState failed at the media server.")
            iceFailures[getPluginId(userId, feedId)] = iceFailure
            detachPlugin(true, userId, feedId)
        } else {
            debugLogNamed("MediaServer-$sourceMediaServer", UnexpectedMediaEventCallback(event, payload))
        }
    }

    internal fun attachPlugin(
        userId: Long?,
        feedId: Long,
    ) {
        // The event and detach callbacks launch on coroutineScope, so events are handled
        // asynchronously rather than inside the stream callback.
        val streamPlugin = mediator.events().forPlugin(feedId.toString()).createPluginStream(
            pluginType,
            false,
            2,
            feedId,
            // attachable as long as the plugin does not carry this flag
            { !hasFlags(getPluginId(userId, feedId), 134217728) },
            "PluginId-$feedId",
            { mediaEvent, response ->
                coroutineScope.launch {
                    handleMediaEvent(userId, feedId, mediaEvent, response)
                }
            },
            {
                coroutineScope.launch {
                    onPluginDetached(userId, feedId)
                }
            },
        )
        // Keeping the disposable is what lets releasePlugin and clearAll tear the stream down
        // later.
        streamPlugin.withDisposable { pluginConnections[feedId] = it }
        streamPlugin.addTo(mediator)
    }

    /**
     * Drops every entry stored under this id, disposing the plugin stream first; the
     * connected-stream registry is left untouched here.
     */
    fun releasePlugin(feedId: Long) {
        pluginConnections[feedId]?.dispose()
        pluginConnections.remove(feedId)
        pluginFlags.remove(feedId)
        pendingFlags.remove(feedId)
        iceFailed.remove(feedId)
        iceFailures.remove(feedId)
        restartLimiters.remove(feedId)
    }

    /**
     * Open so subclasses can clear their own state too; disposes all streams before the maps are
     * emptied.
     */
    open suspend fun clearAll() {
        pluginConnections.values.forEach { it.dispose() }
        pluginConnections.clear()

        connectedStreams.clear()
        pluginFlags.clear()
        pendingFlags.clear()
        iceFailed.clear()
        iceFailures.clear()
        restartLimiters.clear()
    }

    /**
     * Marks ICE failed, reports DISCONNECTED with the failure reason, then decides whether to
     * restart.
     */
    internal suspend fun launchIceRestart(userId: Long?, feedId: Long) {
        val pluginId = getPluginId(userId, feedId)
        iceFailed[pluginId] = true
        val iceFailure = IceFailure("ICE connection of the peer connection failed.", "IceConnectionState failed.")
        iceFailures[pluginId] = iceFailure

        onIceConnectionState(userId, feedId, ConnectionState.DISCONNECTED, iceFailure)

        val iceRestartBlock: suspend () -> Unit = { restartIce(userId, feedId) }
        var restartLimiter = restartLimiters[pluginId]
        // The limiter is created on first failure for this plugin and reused for later ones.
        if (restartLimiter == null) {
            restartLimiter = RestartLimiter()
            restartLimiters[pluginId] = restartLimiter
        }
        val max = restartLimiter.maxAttempts
        // A maxAttempts of -1 always restarts; otherwise a restart happens only within interval of
        // the last one, e.g. interval 5000 ms with the last restart 1000 ms ago restarts, but 6000
        // ms ago does not.
        if (max == -1 || System.currentTimeMillis() - restartLimiter.lastRestartTime <= restartLimiter.interval) {
            coroutineScope.launch {
                iceRestartBlock()
                // The timestamp is set only after restartIce returns, so a restart that throws
                // does not update it.
                restartLimiter.lastRestartTime = System.currentTimeMillis()
            }
        }
    }

    private suspend fun replaceConnectedStreams(
        userId: Long?,
        feedId: Long,
        streams: List<ConnectedStream>,
    ) {
        val pluginId = getPluginId(userId, feedId)
        // Only streams explicitly marked inactive are dropped; a null active flag is kept.
        val filteredStreams = streams.filter { it.active != false }
        // Each kept stream is stamped with this feed id, which mutates the passed objects.
        filteredStreams.forEach { stream: ConnectedStream -> stream.feedId = feedId }
        connectedStreams.put(pluginId, filteredStreams.toMutableList())
    }

    internal suspend fun trickle(userId: Long?, feedId: Long, candidate: IceCandidate) {
        // Success is ignored; only a failure is reported back as a TRICKLE error event.
        when (val trickle = mediaStreamPlugin.trickle(feedId, candidate)) {
            is Success -> Unit // ignored
            is Failure -> {
                sendMediaEvent(userId, feedId, toError("TRICKLE", trickle))
            }
        }
    }

    internal suspend fun trickleCompleted(userId: Long?, feedId: Long) {
        // As with trickle, only a failure produces an event, here TRICKLE_COMPLETED.
        when (val trickleCompleted = mediaStreamPlugin.trickleCompleted(feedId)) {
            is Success -> Unit // ignored
            is Failure -> {
                sendMediaEvent(userId, feedId, toError("TRICKLE_COMPLETED", trickleCompleted))
            }
        }
    }

    internal suspend fun removeConnectedStream(
        userId: Long?,
        feedId: Long,
        connectedStream: ConnectedStream,
    ): Unit? {
        val pluginId = getPluginId(userId, feedId)
        // Runs under the registry lock and removes the first stream matching both index and mid;
        // returns Unit when one was removed, or null when the plugin has no list or nothing
        // matches.
        return connectedStreams.withLock { streamsByPlugin ->
            streamsByPlugin[pluginId]?.run {
                val streamToRemove =
                    firstOrNull() { stream: ConnectedStream ->
                        stream.index() == connectedStream.index() && stream.mid == connectedStream.mid
                    }
                streamToRemove?.let { stream: ConnectedStream ->
                    remove(stream)
                    Unit
                }
            }
        }
    }

}
