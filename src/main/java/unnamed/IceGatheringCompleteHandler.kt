package unnamed

import org.webrtc.PeerConnection.IceGatheringState

/**
 * Called when ICE gathering is complete to signal that candidate trickling has finished.
 */
internal suspend fun LocalConnectionImpl.iceGatheringCompleteHandler(
  iceGatheringState: IceGatheringState,
  pluginId: Long
) {
  // Other gathering states are ignored; completion is signalled per COMPLETE update.
  if (iceGatheringState == IceGatheringState.COMPLETE) {
    trickleCompleted(null, pluginId)
  }
}
