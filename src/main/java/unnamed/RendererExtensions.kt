package unnamed

import android.view.View
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

/** One EGL base kept for the process, shared by every renderer set up here. */
private val rendererEglBase: EglBase by lazy { EglBase.create() }

/** Sets the renderer up to draw video, on the shared EGL context. */
fun SurfaceViewRenderer.initRenderer() {
    init(rendererEglBase.eglBaseContext, null)
}

/** Shows the renderer's view. */
fun SurfaceViewRenderer.showRenderer() {
    visibility = View.VISIBLE
}

/** Hides the renderer's view (it takes no room). */
fun SurfaceViewRenderer.hideRenderer() {
    visibility = View.GONE
}
