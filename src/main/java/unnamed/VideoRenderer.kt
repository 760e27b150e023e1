package unnamed

import android.view.SurfaceView

/** The view a video track is drawn on (a SurfaceViewRenderer or a ZcSurfaceViewRenderer). */
class VideoRenderer(@JvmField val view: SurfaceView)
