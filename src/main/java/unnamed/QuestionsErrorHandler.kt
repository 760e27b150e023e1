/*
 * Error callback for questions that ignores the Throwable entirely.
 */
package unnamed

internal object QuestionsErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {}
}
