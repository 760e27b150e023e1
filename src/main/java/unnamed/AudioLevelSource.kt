package unnamed

/** Receives the audio level of a track, rounded to two decimals, on the main thread. */
interface AudioLevelSource {
    fun audioLevelUpdate(level: Float)
}
