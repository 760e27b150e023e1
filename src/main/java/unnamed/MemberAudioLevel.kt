package unnamed

/**
 * The audio level of [member] as its connection's statistics measure it: the peer connection hands
 * each measured [level] here (see [MemberConnection.collectMediaStats]) until it is released.
 */
class MemberAudioLevel(val member: Member) : Releasable {
    /** The latest measured level (0 before the first measurement and after the release). */
    @Volatile
    var level: Float = 0f
        private set

    @Volatile
    private var released = false

    override fun audioLevelUpdate(level: Float) {
        if (!released) this.level = level
    }

    override fun release() {
        released = true
        level = 0f
    }

    companion object {
        /** How often the connection's statistics are read for a member's audio level, in ms. */
        const val INTERVAL_MS = 1000L
    }
}
