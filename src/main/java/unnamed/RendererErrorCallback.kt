package unnamed

/**
 * Reports a renderer that ran out of GL memory to the output of the connection whose video it
 * shows, with [label] naming the connection or the remote feed.
 */
class RendererErrorCallback(
    private val output: RemoteStreamRepository,
    private val label: String,
) : ZcSurfaceViewRenderer.ErrorCallback {

    /** The renderer of [helper]; [feed] is the remote feed it shows (connection, feed, mid), null when local. */
    constructor(helper: VideoSinkHelper, feed: Triple<Long, Long, String>?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(helper.connectionOutput, "${helper.callableName} ${feed ?: "local"}")

    override fun onGlOutOfMemory() {
        output.reportError("The video renderer ran out of GL memory.", label)
    }
}
