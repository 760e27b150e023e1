package unnamed

import org.webrtc.SessionDescription

/**
 * Passes the newly created offer's SDP on to be sent.
 */
internal suspend fun LocalConnectionImpl.offerCreatedHandler(
  pluginId: Long,
  connectionFactoryPeerId: Long,
  sessionDescription: SessionDescription,
  iceServers: List<IceServerCredential>?
) {
  // iceServers must be non-null here; a null list throws NullPointerException.
  sendOffer(pluginId, connectionFactoryPeerId, sessionDescription.description, iceServers!!)
}
