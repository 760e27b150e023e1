package unnamed

/**
 * How the user's media are published: RTP through one publisher per conference, or HYBRID
 * through the local member's tracks.
 */
enum class SdpSemantics {
    RTP,
    HYBRID,
}
