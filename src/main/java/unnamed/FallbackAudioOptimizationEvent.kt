package unnamed

/**
 * The media server's request that the audio bridge publisher make a new offer limited to
 * [targetId] (its target bitrate, bits per second; -1 for none).
 */
data class FallbackAudioOptimizationEvent(val targetId: Int)
