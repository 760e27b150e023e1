package unnamed

internal fun LocalConnectionImpl.connectionErrorNotifier(event: ErrorEvent) {
  // Only ConnectionError events reach the listener; other error events are dropped.
  if (event is ConnectionError) {
    connectionListener?.onConnectionError(event)
  }
}
