package unnamed

import android.content.Context

/**
 * What the parts of a conference (members, connections, plugins) share and report to: the
 * conference itself.
 */
interface Mediator : DisposableMediator {
    /** A part failed in a way the conference should know of. */
    fun reportError(errorType: ErrorType, errorMessage: String)

    /** The application context the conference runs in. */
    val context: Context

    /** The settings the conference was built with. */
    val zcConfig: MediatorConfig

    /** The media settings of the conference's session. */
    val mediaSession: MediaOptions

    /** Creates and disposes the conference's peer connections. */
    val mediaChannel: PeerConnectionManager

    /** The media events of the conference's event channel. */
    fun events(): MediaEventStreams
}
