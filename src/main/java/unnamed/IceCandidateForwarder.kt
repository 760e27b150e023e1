package unnamed

import org.webrtc.IceCandidate

/**
 * Trickles a newly gathered ICE candidate for the plugin.
 */
internal suspend fun LocalConnectionImpl.iceCandidateForwarder(pluginId: Long, iceCandidate: IceCandidate) {
  // Each candidate is trickled as soon as it arrives, with null first.
  trickle(null, pluginId, iceCandidate)
}
