package unnamed

/**
 * Why the user's audio-bridge connection is being set up again; its listener hears it
 * ([AudioBridgeListener.onTrack]) before the connection restarts.
 */
interface DisconnectCause
