package unnamed

/**
 * The media-server plugin a handle is attached to: VIDEOROOM (one stream per publisher),
 * AUDIOBRIDGE (mixed audio), STREAMINGPLUGIN (watch-only mount points), and MIXED for rooms whose
 * audio goes through an audio bridge while video goes through the video room.
 */
enum class PluginType {
    VIDEOROOM,
    AUDIOBRIDGE,
    STREAMINGPLUGIN,
    MIXED,
}
