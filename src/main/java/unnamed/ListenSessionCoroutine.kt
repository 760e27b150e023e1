package unnamed

/**
 * Passes the session id to the audio bridge, then reports the media server down.
 */
suspend fun listenSessionCoroutine(audioBridge: AudioBridge, sessionHandle: SessionHandle, sessionId: String) {
    audioBridge.updateSessionId(sessionHandle, sessionId)
    audioBridge.onMediaServerDown(sessionHandle)
}
