package unnamed

/** Receives the audio levels of the local (sent) and remote (received) audio, on the main thread. */
interface AudioLevelSink {
    fun updateSenderAudioLevel(level: Float)

    fun updateReceiverAudioLevel(level: Float)
}
