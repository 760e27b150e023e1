/*
 * Cancels a continuation with its job's cancellation cause once that job completes. A reusable
 * continuation first inspects its dispatching delegate's state through a shared atomic updater. A
 * claimed marker there is swapped for the cause, and any throwable already stored is left alone;
 * in both cases the delegate is left to handle cancellation. Any other state is reset to null, and
 * the continuation is then cancelled and detached here.
 */
package unnamed

class ContinuationCancelHandler(
    val continuation: ContinuationHandle<*>,
) : CompletionHandlerBase() {
    override fun invoke(cause: Throwable?) {
        val continuation = this.continuation
        val cancellationCause = continuation.getCancellationCause(job)
        var postponed = false
        if (continuation.isReusable()) {
            // A reusable continuation first tries to leave the cancellation to its dispatched state
            val dispatched = continuation.delegate as DispatchingContinuation<*>
            val updater = DispatchingContinuation.stateUpdater
            while (true) {
                val state = updater.get(dispatched)
                val claimed = Symbols.CLAIMED_MARKER
                if (state == claimed) {
                    var swapped = false
                    while (true) {
                        // A failed swap is retried while the marker is still there, so the outer
                        // loop re-reads the state only after another thread really changed it.
                        if (updater.compareAndSet(dispatched, claimed, cancellationCause)) {
                            swapped = true
                            break
                        }
                        if (updater.get(dispatched) !== claimed) {
                            break
                        }
                    }
                    if (!swapped) {
                        continue
                    }
                } else if (state !is Throwable) {
                    var cleared = true
                    while (!updater.compareAndSet(dispatched, state, null)) {
                        if (updater.get(dispatched) !== state) {
                            cleared = false
                            break
                        }
                    }
                    if (cleared) {
                        break
                    }
                    continue
                }
                // Reached after storing the cause or on finding a throwable already stored, so
                // cancel and detach are skipped.
                postponed = true
                break
            }
        }
        if (!postponed) {
            continuation.cancel(cancellationCause)
            continuation.detachChild()
        }
    }
}
