/*
 * Receives WebRTC connection callbacks for an AudioBridge and turns them into work on that bridge.
 * SDP results, ICE candidates and connection-state changes are passed to the bridge's listener on
 * the main dispatcher, while errors set bit flags on the bridge and are handled in its scope. A
 * created offer is wrapped with a random sequence number, the bridge's offer flag and the
 * session's publisher state into a PUBLISH_STREAM request. Candidates and the end of gathering
 * also go out through the bridge's audio stream handler, as flows launched in that handler's
 * scope. All state is read from or written to the shared AudioBridge.
 */
package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import android.content.Intent
import android.util.Log
import android.view.SurfaceView
import com.studymetro.attendee.R
import java.util.Objects
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * The output of the audio bridge's WebRTC connection: it publishes the connection's offer
 * (PUBLISH_STREAM), trickles its candidates, recovers from ICE failures and passes the rest to the
 * bridge's listener on the main thread.
 */
class AudioBridgeWebRtcOutput(private val audioBridge: AudioBridge) :
    RemoteStreamRepository {

    fun isReleased() = audioBridge.released

    /**
     * The same offerFlag value is sent as the offer's types in onOfferCreated, so the reported
     * audio state and the published offer agree.
     */
    override fun isAudioEnabled(): Boolean = audioBridge.offerFlag

    /**
     * The listener is read inside the main-thread coroutine, so a listener that is null by then
     * means nothing is delivered.
     */
    override fun onSdpCreated(description: SessionDescription) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                audioBridgeListener?.onCreateSuccess(description)
            }
        }
    }

    override fun onWebRtcError(error: WebRtcError) {
        onError(ConnectionError(error.errorMessage, error.logMessage, error.code))
    }

    /**
     * The flag is set synchronously, before handleError is launched, so it is already visible when
     * the error coroutine runs.
     */
    fun onError(wd: ConnectionError) {
        with(audioBridge) {
            addFlag(0x2000000)
            scope.launch {
                handleError(error = wd)
            }
        }
    }

    override fun getPreferredHeight() = -1

    override fun getPreferredWidth() = -1

    /**
     * Publishing needs a live bridge session: with one, the offer's SDP text, the offer flag, the
     * current time, seq and isPublisher go into the request; without one, the same
     * PublishStreamErrorFlagSetter path gets a ServerEventError instead.
     */
    override fun onOfferCreated(description: SessionDescription, list: List<TransceiverState>) {
        with(audioBridge) {
            val offer = description.description
            val types = offerFlag
            val bridgeSession = session

            // A null session leaves nothing to address the publish to, so control drops to the
            // error path after this block.
            if (bridgeSession != null) {
                val onError = ErrorHandler(PublishStreamErrorFlagSetter(this))
                val onReply = PublishStreamResponseHandler(this)
                val requestTag = ApiLogInfo("AUDIOBRIDGE", "PUBLISH_STREAM", handleId)
                val config = mediator.config
                val simulcast = bridgeSession.isPublisher
                // The request's random number is put into the offer, so the request and its
                // payload carry the same value.
                val params = RequestOptions()
                // nextInt excludes its upper bound, so seq is always in 1 until Int.MAX_VALUE,
                // positive and never Int.MAX_VALUE itself.
                val seq = Random.nextInt(1, Int.MAX_VALUE)
                val baseUrl = config.server.baseUrl
                val userId = config.session.id
                val action = ApiHeader(ApiName("PUBLISH_STREAM"), null)
                val trace = ApiContext(ApiSource("publishing_stream", "SERVER"))
                val publishOffer = PublishStreamEventParams(
                    offer,
                    types,
                    false,
                    false,
                    System.currentTimeMillis(),
                    seq,
                    1,
                    simulcast
                )
                val streamDetails = VideoRoomRequest(sessionId, handleId, publishOffer)
                val pluginMessage = VideoRoomMessage(action, trace, streamDetails, "AUDIOBRIDGE")
                val payload = MediaRequestBody(baseUrl, userId, RequestPayload(null, pluginMessage), params)
                // The URL takes the session id first, then the user id.
                val title = mediaConnectionUrl(mediator.config)
                val servers = buildHeaders(mediator.config)
                val logger = mediator.apiLogger
                val client = mediator.socket
                // Replies go to PublishStreamResponseHandler, and request failures go through
                // RequestErrorCallback to the PUBLISH_STREAM flag setter.
                MediaApiCall(
                    requestTag,
                    title,
                    servers,
                    payload,
                    client,
                    null,
                    false,
                    "",
                    logger,
                    RequestErrorCallback(onError),
                    null,
                    onReply
                )
                // Returning here keeps the failure path below for the null-session case only.
                return
            }
            val onAbort = PublishStreamErrorFlagSetter(this)
            // Server event error code 3 carries the "Publish offer failed!" message into the same
            // handler the request uses for its failures.
            val error = ErrorCode.ServerEventError(3)
            error.message = "Publish offer failed!"
            ErrorHandler(onAbort).onError(error)
        }
    }

    override fun onStarted() {
        Objects.requireNonNull(audioBridge)
    }

    override fun reportError(message: String?, cause: String?) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.e("${javaClass.simpleName}-${System.identityHashCode(this)}", "$message :: $cause")
        }
    }

    override fun onSdpSet(description: SessionDescription) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                audioBridgeListener?.onSetSuccess(description)
            }
        }
    }

    override fun onFeedFirstFrame(connectionId: Long, feedId: Long, feedMId: String) {}

    override fun onFrameRendered(surfaceViewRenderer: SurfaceView, width: Int, height: Int, ratio: String) {}

    override fun onFeedSubscribed(connectionId: Long, feedId: Long, feedMId: String, width: Int, height: Int, rotation: Int) {}

    /**
     * Each candidate takes two paths: the listener gets it on the main thread, and a
     * SendIceCandidate request runs as a one-shot flow in the handler's scope; its ErrorHandler
     * sets flag 0x4000000, and exceptions escaping the flow go to IceCandidateErrorHandler.
     */
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                audioBridgeListener?.onIceCandidate(iceCandidate)
            }
            val handler = audioStreamWebRtcHandler
            val callback = ErrorHandler { addFlag(0x4000000) }
            val request = SendIceCandidate(handler, iceCandidate, callback)
            flow<Unit> { request() }.catch(IceCandidateErrorHandler(handler, null)).launchIn(handler.scope)
        }
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        with(audioBridge) {
            scope.launch {
                // withContext suspends until the listener returns, so the listener always hears of
                // FAILED before recovery starts.
                withContext(Dispatchers.Main) {
                    audioBridgeListener?.onIceConnectionChange(newState)
                }
                if (newState == PeerConnection.IceConnectionState.FAILED) {
                    // Flag 0x10000000 chooses the recovery: without it retryConnection runs, with
                    // it reconnect runs.
                    if (!hasFlag(0x10000000)) {
                        retryConnection()
                    } else {
                        reconnect()
                    }
                }
            }
        }
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
        with(audioBridge) {
            val handler = audioStreamWebRtcHandler
            // 0x4400000 is 0x4000000 | 0x400000, so a gathering failure also sets the bit that
            // candidate failures set.
            val handler2 = ErrorHandler {
                addFlag(0x4400000)
            }

            when (newState) {
                PeerConnection.IceGatheringState.COMPLETE -> {
                    val request = SendIceGatheringComplete(handler, handler2)
                    // flowOn moves only the upstream request onto IO; catch and collection stay in
                    // handler.scope's context.
                    flow<Unit> { request() }.flowOn(Dispatchers.IO)
                        .catch(IceGatheringErrorHandler(handler, null))
                        .launchIn(handler.scope)
                }
                // NEW and GATHERING are only logged, and only when logging is both enabled and
                // verbose.
                PeerConnection.IceGatheringState.NEW -> {
                    if (LogConfig.enabled && LogConfig.verbose) {
                        Log.e(
                            AudioStreamWebRtcHandler::class.java.simpleName + "-" + System.identityHashCode(handler),
                            "PeerConnection.IceGatheringState.NEW received"
                        )
                    }
                }
                PeerConnection.IceGatheringState.GATHERING -> {
                    if (LogConfig.enabled && LogConfig.verbose) {
                        Log.e(
                            AudioStreamWebRtcHandler::class.java.simpleName + "-" + System.identityHashCode(handler),
                            "PeerConnection.IceGatheringState.GATHERING received"
                        )
                    }
                }
            }
        }
    }

    override fun onDisposed() {
        // Dropping activeConnection clears the bridge's reference to the disposed connection.
        audioBridge.activeConnection = null
    }

    override fun onMediaSourceStarted(source: MediaSource2) {}

    override fun onResolutionChanged(source: MediaSource2, width: Int, height: Int, rotation: Int) {}

    override fun onLocalAnswer(description: SessionDescription) {}

    override fun onAudioTrackEnabled(enabled: Boolean) {}

    override fun onFirstFrame(source: MediaSource2) {}

    override fun onTrackError(source: MediaSource2, error: ErrorInfo) {}

    /**
     * No streams, audio-level listeners or capture intents come from here; each suspend getter
     * returns null.
     */
    override suspend fun awaitStream(mId: String): ConnectedStream? = null

    override suspend fun getAudioLevelListener(id: Long): Pair<Releasable, Long>? = null

    override suspend fun getScreenCaptureIntent(): Intent? = null

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                audioBridgeListener?.onConnectionChange(newState)
            }
        }
    }
}
