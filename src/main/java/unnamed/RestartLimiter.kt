package unnamed

/**
 * When an ICE restart of a plugin handle may run: always while [maxAttempts] is -1, otherwise only
 * within [interval] ms of the last restart ([lastRestartTime], set once a restart returns).
 */
class RestartLimiter(val maxAttempts: Int = -1, val interval: Long = 5000L) {
    var lastRestartTime: Long = 0L
}
