package unnamed

/**
 * Switches for the conference code's logging: whether it logs at all, and whether verbose, info
 * and debug messages are written. All are off unless a build turns them on.
 */
class LogConfig {
    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmField
        var verbose: Boolean = false

        @JvmField
        var infoEnabled: Boolean = false

        @JvmField
        var debugMode: Boolean = false
    }
}
