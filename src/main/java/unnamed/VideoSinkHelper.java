/*
 * Connects a WebRTC video track to a renderer view and relays the renderer's events to a
 * RemoteStreamRepository. addSink switches to the main dispatcher, stores the feed info in
 * pendingInfo, reinitialises the SurfaceViewRenderer or ZcSurfaceViewRenderer with this object as
 * its event listener, then attaches and enables the track. The renderer then calls
 * onFirstFrameRendered and onFrameResolutionChanged. These report local streams as camera or
 * screen sources and remote streams with the pendingInfo values, so a remote helper reports
 * nothing until addSink has stored non-null info.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.NotImplementedError;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Triple;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.view.SurfaceView;


import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public final class VideoSinkHelper implements RendererCommon.RendererEvents {
    public final String callableName;
    public final EglBase eglBase;
    public final RemoteStreamRepository connectionOutput;
    public final boolean isLocal;
    public final boolean isMirrored;
    public final boolean isScreencast;
    /**
     * Feed info for a remote stream, written only by addSink; while it is null, remote renderer
     * events are not reported.
     */
    public Triple<Long, Long, String> pendingInfo;
    public final VideoTrack videoTrack;
    public final VideoRenderer videoViewRenderer;

    /**
     * The create parameters omit eglBase, so an implementation must supply it to the constructor.
     */
    public interface Factory {
        VideoSinkHelper create(String callableName, boolean isLocal, boolean isScreencast, boolean isMirrored, VideoTrack videoTrack, VideoRenderer videoViewRenderer, RemoteStreamRepository webRtcConnectionOutput);
    }

    public VideoSinkHelper(String callableName, EglBase eglBase, boolean isLocal, boolean isScreencast, boolean isMirrored, VideoTrack videoTrack, VideoRenderer videoViewRenderer, RemoteStreamRepository webRtcConnectionOutput) {
        this.callableName = callableName;
        this.eglBase = eglBase;
        this.isLocal = isLocal;
        this.isScreencast = isScreencast;
        this.isMirrored = isMirrored;
        this.videoTrack = videoTrack;
        this.videoViewRenderer = videoViewRenderer;
        this.connectionOutput = webRtcConnectionOutput;
    }

    public final Object addSink(Triple<Long, Long, String> triple, Continuation<? super Unit> continuation) throws IllegalArgumentException {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

        @DebugMetadata(c = "com.zoho.showtime.conference.apprtc.VideoSinkHelper$addSink$2", f = "VideoSinkHelper.kt", l = {}, m = "invokeSuspend")
        final class AddSinkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new AddSinkCoroutine(continuation);
            }

            @Override
            public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                return ((AddSinkCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                VideoSinkHelper videoSinkHelper = VideoSinkHelper.this;
                // A remote helper needs feed info; without it the body throws
                // IllegalArgumentException on the main dispatcher, and withContext rethrows it to
                // the caller.
                if (videoSinkHelper.isLocal || triple != null) {
                    videoSinkHelper.pendingInfo = triple;
                    SurfaceView surfaceView = videoSinkHelper.videoViewRenderer.view;
                    if (surfaceView instanceof SurfaceViewRenderer) {
                        SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) surfaceView;
                        // Releasing before init lets the same view be reused: the renderer is set
                        // up again with the current EGL context and this helper as its event
                        // listener.
                        surfaceViewRenderer.release();
                        surfaceViewRenderer.init(VideoSinkHelper.this.eglBase.getEglBaseContext(), VideoSinkHelper.this);
                        surfaceViewRenderer.setEnableHardwareScaler(false);
                        surfaceViewRenderer.setMirror(VideoSinkHelper.this.isMirrored);
                        // The track is attached only after the renderer is initialised, then
                        // enabled; the boolean from setEnabled becomes the coroutine's result, but
                        // addSink still returns Unit.
                        VideoSinkHelper.this.videoTrack.addSink((VideoSink) surfaceView);
                        return VideoSinkHelper.this.videoTrack.setEnabled(true);
                    }
                    if (surfaceView instanceof ZcSurfaceViewRenderer) {
                        ZcSurfaceViewRenderer zcSurfaceViewRenderer = (ZcSurfaceViewRenderer) surfaceView;
                        zcSurfaceViewRenderer.release();
                        zcSurfaceViewRenderer.init(VideoSinkHelper.this.eglBase.getEglBaseContext(), VideoSinkHelper.this);
                        zcSurfaceViewRenderer.setEnableHardwareScaler(false);
                        zcSurfaceViewRenderer.setMirror(VideoSinkHelper.this.isMirrored);
                        zcSurfaceViewRenderer.setEnableZoomGesture(zcSurfaceViewRenderer.getEnableZoomGesture());
                        // Besides the common setup, this renderer gets the screencast flag and an
                        // error callback holding this helper and the same feed info.
                        zcSurfaceViewRenderer.setScreencast(VideoSinkHelper.this.isScreencast);
                        VideoSinkHelper videoSinkHelper2 = VideoSinkHelper.this;
                        Triple<Long, Long, String> tripleInfo = triple;
                        zcSurfaceViewRenderer.setErrorCallback(new RendererErrorCallback(videoSinkHelper2, tripleInfo, 5));
                        VideoSinkHelper.this.videoTrack.addSink((VideoSink) surfaceView);
                        return VideoSinkHelper.this.videoTrack.setEnabled(true);
                    }
                    // Any other SurfaceView type stops here, before the track is attached.
                    throw new NotImplementedError("An operation is not implemented: SurfaceView other than SurfaceViewRenderer and ZcSurfaceViewRenderer is not yet supported for rendering the video stream.");
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            AddSinkCoroutine(Continuation<?> continuation) {
                super(2, (Continuation) continuation);
            }
        }

        // withContext runs the body on the main dispatcher; if it suspends, the
        // COROUTINE_SUSPENDED marker is passed up so the caller suspends too, otherwise addSink
        // returns Unit.
        Object objWithContext = BuildersKt.withContext(Dispatchers.getMain(), new AddSinkCoroutine(null), continuation);
        if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objWithContext;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onFirstFrameRendered() {
        // The message is passed as a function for debugLogNamed to invoke.
        CommonExtensionsKt.debugLogNamed(this, this.callableName, FirstFrameLogger.INSTANCE);
        // Local streams are reported by stream type only; e.g. a local screencast reports
        // ScreenSource.
        if (this.isLocal) {
            this.connectionOutput.onFirstFrame(toStreamType(this.isScreencast));
            return;
        }
        Triple<Long, Long, String> tripleInfo = this.pendingInfo;
        // A remote first frame that arrives before addSink stored feed info is not reported.
        if (tripleInfo != null) {
            this.connectionOutput.onFeedFirstFrame(tripleInfo.getFirst().longValue(), tripleInfo.getSecond().longValue(), tripleInfo.getThird());
        }
    }

    @Override
    public final void onFrameResolutionChanged(int i, int i2, int i3) {
        CommonExtensionsKt.debugLogNamed(this, this.callableName, new ResolutionLogger(i, i2, i3));
        if (this.isLocal) {
            // E.g. a local camera at 1280x720 with rotation 90 reports
            // onResolutionChanged(CameraSource, 1280, 720, 90).
            this.connectionOutput.onResolutionChanged(toStreamType(this.isScreencast), i, i2, i3);
            return;
        }
        Triple<Long, Long, String> tripleInfo = this.pendingInfo;
        if (tripleInfo != null) {
            // Remote resolution changes are reported as a feed subscription carrying the feed info
            // and the new size and rotation.
            this.connectionOutput.onFeedSubscribed(tripleInfo.getFirst().longValue(), tripleInfo.getSecond().longValue(), tripleInfo.getThird(), i, i2, i3);
        }
    }

    public final MediaSource2 toStreamType(boolean z) {
        // True maps to the screen source, false to the camera source.
        return z ? MediaSource2.ScreenSource.INSTANCE : MediaSource2.CameraSource.INSTANCE;
    }
}
