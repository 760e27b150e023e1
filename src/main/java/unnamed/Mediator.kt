package unnamed

/**
 * What the parts of a conference (members, connections, plugins) share and report to: the
 * conference itself.
 */
interface Mediator : DisposableMediator {
    /** A part failed in a way the conference should know of. */
    fun reportError(errorType: ErrorType, errorMessage: String)

    /** The media events of the conference's event channel. */
    fun events(): MediaEventStreams
}
