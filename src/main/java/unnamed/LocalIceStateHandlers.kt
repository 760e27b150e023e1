package unnamed

/**
 * What the user's publishing connection does when the ICE connection of its peer connection
 * [peerId] on the plugin handle [pluginId] changes (see [iceConnectionStateHandler]).
 */

/**
 * The ICE connection is up. After a failure of the handle, the failure is forgotten and the
 * handle is reported connected again with it; a first connect reports nothing here.
 */
internal suspend fun LocalConnectionImpl.onIceConnected(pluginId: Long, peerId: Long) {
    if (iceFailed[pluginId] != true) return
    val iceFailure = iceFailures[pluginId]!!
    iceFailed.remove(pluginId)
    iceFailures.remove(pluginId)
    restartLimiters.remove(pluginId)
    debugLogNamed("LocalConnection-$connectionId") { "ICE of the peer connection $peerId (plugin $pluginId) is connected again" }
    onIceConnectionState(null, pluginId, ConnectionState.CONNECTED, iceFailure)
}

/**
 * The ICE connection failed: an ICE restart is now pending (its answer ends it, see
 * [remoteDescriptionSuccessHandler]); unless the failure only asks for the restart, the
 * connection's listener is told that the connection failed.
 */
internal fun LocalConnectionImpl.handleIceFailure(pluginId: Long, peerId: Long, restartOnly: Boolean) {
    isRestartPending = true
    if (!restartOnly) {
        connectionListener?.onConnectionError(
            ConnectionError(
                "ICE connection of the peer connection failed.",
                "IceConnectionState failed for the peer connection $peerId of the plugin $pluginId.",
                1,
            )
        )
    }
}
