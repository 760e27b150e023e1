package unnamed

import android.view.SurfaceView

/**
 * The renderer events of a view that shows a [WebRtcConnectionOld]'s video ([track] is that view):
 * logged as [RendererEventsLogger] logs them, and each rendered size goes to the connection's
 * output while the connection is not released.
 */
class WebRtcRendererEvents(
    logTag: String,
    @JvmField val connection: WebRtcConnectionOld,
    @JvmField val track: SurfaceView,
) : RendererEventsLogger(logTag)
