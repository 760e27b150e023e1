package unnamed

/**
 * When the results of a closed stage poll can't be fetched, the stage falls back to [onMissing],
 * as for a poll the screen doesn't have.
 */
class PollResultFallback(private val onMissing: () -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onMissing()
    }
}
