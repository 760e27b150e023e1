package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.catch
import android.content.Intent
import android.util.Log
import android.view.SurfaceView
import com.studymetro.attendee.R
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

class AudioBridgeWebRtcOutput(private val audioBridge: AudioBridge) :
    RemoteStreamRepository {

    override fun isReleased() = audioBridge.released

    override fun onSetLocalDescriptionSuccess(description: SessionDescription) {
        with(audioBridge) {
            // Listener callbacks are always posted to the main dispatcher, whatever thread WebRTC
            // reports on.
            scope.launch(Dispatchers.Main) {
                listener?.onSetLocalDescriptionSuccess(description)
            }
        }
    }

    override fun onError(wd: ConnectionError) {
        with(audioBridge) {
            // The flag is added synchronously, before error handling is launched, so code checking
            // it never sees the error without it.
            addFlag(0x2000000)
            scope.launch {
                handleError(error = wd)
            }
        }
    }

    override fun getPreferredHeight() = -1

    override fun getPreferredWidth() = -1

    override fun onOfferCreated(description: SessionDescription, list: List<StreamTrackInfo>) {
        with(audioBridge) {
            val offer = description.description
            val types = offerFlag
            val bridgeSession = session

            // Without a session there is nothing to publish to, so the abort path reports a
            // failure with code 3.
            if (bridgeSession != null) {
                val onSuccess = GuardedCallback(PublishStreamSuccess(this))
                val onFailure = PublishStreamFailure(this)
                val requestTag = RequestTag("AUDIOBRIDGE", "PUBLISH_STREAM", handleId)
                val config = mediator.config()
                val simulcast = bridgeSession.simulcast
                // The sequence number from these params is also put into the offer, so the request
                // and its payload carry the same value.
                val params = RequestOutlines.createParams(config, "zcConfig", 0, 1, null)
                val baseUrl = config.endpoint.baseUrl
                val userId = config.user.id
                val action = RequestAction(ActionName("PUBLISH_STREAM"), null, 5)
                val trace = EventTrace(RequestEvent("publishing_stream", "SERVER"))
                val publishOffer = PublishOffer(
                    offer,
                    types,
                    false,
                    false,
                    System.currentTimeMillis(),
                    params.seq,
                    1,
                    simulcast
                )
                val streamDetails = StreamDetails(sessionId, handleId, publishOffer)
                val pluginMessage = PluginMessage(action, trace, streamDetails, "AUDIOBRIDGE")
                val payload = PublishPayload(baseUrl, userId, BridgeMessage(null, pluginMessage, 3), params)
                val format = mediator.config().getString(R.string.room_handle_user_media_connection)
                // The format takes the user id first, then the room id.
                val title = String.format(format, mediator.config().user.id, mediator.config().room.id)
                val servers = MediaServers.urls(mediator.config())
                val logger = mediator.eventLogger()
                val client = mediator.httpClient()
                PublishStreamRequest(
                    requestTag,
                    title,
                    servers,
                    payload,
                    client,
                    null,
                    false,
                    "",
                    logger,
                    ResponseCallback(onSuccess),
                    null,
                    onFailure
                )
                // Returning here keeps the abort path for the no-session case only.
                return
            }
            val onAbort = PublishStreamAborted(this)
            val error = RequestError.Failure(3)
            error.setMessage("Publish offer failed!")
            GuardedCallback(onAbort).onFailure(error)
        }
    }

    override fun onConnectionReady() {
        Objects.requireNonNull(audioBridge)
    }

    override fun logMessage(host: String, config: String) {
        super.logMessage(host, config)
    }

    override fun onSetRemoteDescriptionSuccess(description: SessionDescription) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                listener?.onSetRemoteDescriptionSuccess(description)
            }
        }
    }

    override fun onRemoteStreamRemoved(deviceId: Long, videoId: Long, feedMId: String) {}

    override fun onRemoteVideoSizeChanged(deviceId: Long, videoId: Long, feedMId: String, aspectRatio: Int, heightDims: Int, widthDims: Int) {}

    override fun onRemoteTrackAdded(deviceId: Long, videoId: Long, feedMId: String, track: MediaTrackInfo?) {}

    override fun bindSurface(view: SurfaceView, i: Int, i1: Int, s: String) {
        super.bindSurface(view, i, i1, s)
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                listener?.onIceCandidate(iceCandidate)
            }
            val handler = audioStreamWebRtcHandler
            // Runs only if sending the candidate fails, through the guarded callback.
            val callback = GuardedCallback { addFlag(0x4000000) }
            val request = SendIceCandidate(handler, iceCandidate, callback)
            // The send runs in the handler's scope with errors caught, so a failed send does not
            // reach the bridge's own scope.
            RequestFlow(request).catch(IceCandidateErrorHandler(handler, null)).launchIn(handler.scope)
        }
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        with(audioBridge) {
            scope.launch {
                // withContext waits until the listener has seen the new state before any retry or
                // reconnect begins.
                withContext(Dispatchers.Main) {
                    listener?.onIceConnectionChange(newState)
                }
                // Only FAILED triggers recovery. The flag chooses between retryConnection and
                // reconnect.
                if (newState == PeerConnection.IceConnectionState.FAILED) {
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
            val handler2 = GuardedCallback {
                addFlag(0x4400000)
            }

            // Only COMPLETE sends anything to the server. The handler's scope runs the send on the
            // IO dispatcher. NEW and GATHERING are only logged, and only when logging is enabled
            // and verbose.
            when (newState) {
                PeerConnection.IceGatheringState.COMPLETE -> {
                    val request = SendIceGatheringComplete(handler, handler2, 3)
                    RequestFlow(request).runOn(DispatcherProvider.io())
                        .catch(IceGatheringErrorHandler(handler, null))
                        .launchIn(handler.scope)
                }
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

    override fun onClosed() {
        // Clearing the reference lets later code tell that no peer connection is active.
        audioBridge.activeConnection = null
    }

    override fun onSourceReleased(mediaSource: MediaSource2) {}

    override fun onFrameSizeChanged(mediaSource: MediaSource2, h: Int, w: Int, rotationDeg: Int) {}

    override fun onAnswerCreated(description: SessionDescription) {}

    override fun onTrackStats(mediaSource: MediaSource2, tracks: TrackStatistics) {}

    override fun onTrackInfo(mediaSource: MediaSource2, audioFormat: MediaTrackInfo) {}

    /**
     * An audio bridge supplies no stream info, media source or screen capture, so these three
     * lookups always return null.
     */
    override suspend fun getStreamInfo(deviceId: String): StreamInfo? = null

    override suspend fun getMediaSource(deviceId: Long): Pair<MediaSourceInfo, Long>? = null

    override suspend fun getScreenCaptureIntent(): Intent? = null

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        with(audioBridge) {
            scope.launch(Dispatchers.Main) {
                listener?.onConnectionChange(newState)
            }
        }
    }
}
