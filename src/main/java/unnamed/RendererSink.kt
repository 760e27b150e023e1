package unnamed

import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * A video sink that draws each frame of a subscribed stream on [renderer].
 */
class RendererSink(private val renderer: SurfaceViewRenderer) : VideoSink {

    override fun onFrame(frame: VideoFrame) {
        renderer.onFrame(frame)
    }
}
