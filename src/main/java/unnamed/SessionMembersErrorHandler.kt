/*
 * Error callback for session members that discards any Throwable.
 */
package unnamed

internal object SessionMembersErrorHandler:Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}
