/*
 * Reacts to ICE connection state changes: CONNECTED runs onIceConnected, FAILED handles the
 * failure and then starts an ICE restart, and every other state is ignored.
 */
package unnamed

import org.webrtc.PeerConnection.IceConnectionState

/**
 * Handle updates to the ICE connection state.
 */
internal suspend fun LocalConnectionImpl.iceConnectionStateHandler(
  iceConnectionState: IceConnectionState,
  pluginId: Long,
  connectionFactoryPeerId: Long
) {
  when (iceConnectionState) {
    IceConnectionState.CONNECTED ->
      onIceConnected(pluginId, connectionFactoryPeerId)

    IceConnectionState.FAILED -> {
      // Failure handling runs first, with restartOnly false, and the restart is launched only
      // after it returns, with a null first argument.
      handleIceFailure(pluginId, connectionFactoryPeerId, restartOnly = false)
      launchIceRestart(null, pluginId)
    }
    else -> {}
  }
}
