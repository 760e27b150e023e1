package unnamed

import android.view.View
import org.webrtc.EglBase
import org.webrtc.SurfaceViewRenderer

/** Sets the renderer up to draw video, on an EGL context of its own. */
fun SurfaceViewRenderer.initRenderer() {
    init(EglBase.create().eglBaseContext, null)
}

fun SurfaceViewRenderer.showRenderer() {
    visibility = View.VISIBLE
}

fun SurfaceViewRenderer.hideRenderer() {
    visibility = View.GONE
}
