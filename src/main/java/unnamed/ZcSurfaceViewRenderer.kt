package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.RendererCommon
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

/**
 * The conference SDK's own video view: a SurfaceView that renders the frames of the tracks it is a
 * sink of through an EglRenderer, reports the first frame and size changes to its RendererEvents,
 * and carries the zoom-gesture and screencast settings of the stream it shows.
 */
class ZcSurfaceViewRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SurfaceView(context, attrs), SurfaceHolder.Callback, VideoSink {

    /** Told when rendering runs out of GL memory. */
    fun interface ErrorCallback {
        fun onGlOutOfMemory()
    }

    private val eglRenderer = EglRenderer(javaClass.simpleName)
    private var rendererEvents: RendererCommon.RendererEvents? = null
    private var errorCallback: ErrorCallback? = null
    private var enableFixedSize = false
    private var firstFrameRendered = false
    private var frameWidth = 0
    private var frameHeight = 0
    private var frameRotation = 0

    /**
     * Whether pinch and drag should zoom the video; kept for the zoom controller, which is not
     * attached here.
     */
    var enableZoomGesture: Boolean = false

    /** Whether the view shows a screen share (drawn whole, never cropped). */
    var isScreencast: Boolean = false
        private set

    init {
        holder.addCallback(this)
    }

    /** Starts rendering with a shared EGL context; events may be null. */
    fun init(sharedContext: EglBase.Context?, events: RendererCommon.RendererEvents?) {
        rendererEvents = events
        synchronized(this) {
            firstFrameRendered = false
            frameWidth = 0
            frameHeight = 0
            frameRotation = 0
        }
        eglRenderer.init(sharedContext, null)
    }

    /** Stops rendering; init may be called again. */
    fun release() {
        eglRenderer.release()
    }

    fun clearImage() {
        eglRenderer.clearImage()
    }

    fun setMirror(mirror: Boolean) {
        eglRenderer.setMirror(mirror)
    }

    fun setEnableHardwareScaler(enabled: Boolean) {
        enableFixedSize = enabled
    }

    fun setScreencast(screencast: Boolean) {
        isScreencast = screencast
    }

    fun setErrorCallback(callback: ErrorCallback?) {
        errorCallback = callback
    }

    override fun onFrame(frame: VideoFrame) {
        val first: Boolean
        val changed: Boolean
        synchronized(this) {
            first = !firstFrameRendered
            firstFrameRendered = true
            changed = frameWidth != frame.rotatedWidth || frameHeight != frame.rotatedHeight ||
                frameRotation != frame.rotation
            frameWidth = frame.rotatedWidth
            frameHeight = frame.rotatedHeight
            frameRotation = frame.rotation
        }
        if (first) rendererEvents?.onFirstFrameRendered()
        if (changed) {
            rendererEvents?.onFrameResolutionChanged(frame.buffer.width, frame.buffer.height, frame.rotation)
            post { requestLayout() }
        }
        eglRenderer.onFrame(frame)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
