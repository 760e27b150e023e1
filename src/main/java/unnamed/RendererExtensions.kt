package unnamed

import android.view.View
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

/** Sets the renderer up to draw video, on an EGL context of its own. */
fun SurfaceViewRenderer.initRenderer() {
    init(EglBase.create().eglBaseContext, null)
}

/** Shows the renderer's view. */
fun SurfaceViewRenderer.showRenderer() {
    visibility = View.VISIBLE
}

/** Hides the renderer's view (it takes no room). */
fun SurfaceViewRenderer.hideRenderer() {
    visibility = View.GONE
}
