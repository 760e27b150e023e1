package unnamed

/**
 * Builds the connection, applies each track request, then creates the offer.
 */
suspend fun LocalPeerConnection.createPeerConnection(
    transceiverRequests: List<Triple<Boolean, Boolean, MediaSource>>
): LocalPeerConnection {
    val observer = PeerConnectionObserverClient("sd3", pluginType, sessionEvents, coroutineScope, signaling)
    val rtcConfiguration = rtcConfigFactory.create(pluginType).create("sd3")
    // If the factory returns null, peerConnection stays null and no SDP observer is made, but the
    // track requests and the offer still run.
    peerConnection = factoryProvider.createPeerConnection2(rtcConfiguration, observer)?.apply {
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
    // Each triple is (video flag, audio flag, source); NoneSource requests add nothing.
    transceiverRequests.forEach { (videoTransceiver, audioTransceiver, source) ->
        when (source) {
            MediaSource.CameraSource -> {
                if (videoTransceiver) addCameraTrack()
                if (audioTransceiver) removeCameraTrack()
            }
            MediaSource.ScreenSource -> {
                if (audioTransceiver) addScreenTrack()
            }
            is MediaSource.NoneSource -> {
            }
        }
    }
    createOffer()
    return this
}
