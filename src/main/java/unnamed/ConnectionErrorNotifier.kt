/*
 * Forwards only ConnectionError events to the connection listener; other WebRtcError kinds are
 * dropped.
 */
package unnamed

internal fun LocalConnectionImpl.connectionErrorNotifier(event: WebRtcError) {
  if (event is ConnectionError) {
    connectionListener?.onConnectionError(event)
  }
}
