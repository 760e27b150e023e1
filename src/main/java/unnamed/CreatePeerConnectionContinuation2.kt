/*
 * Builds the local peer connection for pluginType. It creates an observer and an RTC
 * configuration, creates the connection and gives it an SDP observer, adds tracks for each
 * transceiver request, and then creates an offer. Tracks are added before createOffer, so the
 * offer includes them.
 */
package unnamed

internal suspend fun LocalPeerConnectionImpl.createPeerConnection(
    transceiverRequests: List<Triple<Boolean, Boolean, MediaSource2>>
): LocalPeerConnectionImpl {
    val observer = PeerConnectionObserverClient("sd3", pluginType, sessionEvents, coroutineScope, signaling)
    val rtcConfiguration = rtcConfigurationFactory.create(pluginType).build("sd3")
    // If factoryProvider returns null, peerConnection becomes null and no SDP observer is made,
    // but the track and offer steps still run.
    peerConnection = factoryProvider.createPeerConnection(rtcConfiguration, observer)?.apply {
        sdpObserver = sdpObserverFactory.create(
            "sd3",
            true,
            pluginType,
            connectionId,
            this,
            sessionEvents,
            coroutineScope
        )
    }
    // Each triple is (audio flag, video flag, source), as connectStream reads them; NoneSource
    // requests add nothing.
    transceiverRequests.forEach { (audioTransceiver, videoTransceiver, source) ->
        when (source) {
            MediaSource2.CameraSource -> {
                if (audioTransceiver) addAudioTrack()
                if (videoTransceiver) addCameraTrack()
            }
            // Screen requests ignore the audio flag; for example, (true, true, ScreenSource) adds
            // only the screen track.
            MediaSource2.ScreenSource -> {
                if (videoTransceiver) addScreenTrack()
            }
            is MediaSource2.NoneSource -> {
            }
        }
    }
    createOffer()
    return this
}
