/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the helper that owns a capturer's
 * texture and its handler thread. The thread is real; no texture is made.
 */
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

/** A capture thread and the (absent) texture frames arrive on. */
public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;
    private boolean isQuitting;

    private SurfaceTextureHelper(HandlerThread thread) {
        this.thread = thread;
        this.handler = new Handler(thread.getLooper());
    }

    /** Starts a thread of the given name; returns null when it can't start. */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        if (thread.getLooper() == null) {
            return null;
        }
        return new SurfaceTextureHelper(thread);
    }

    /** The dispose step run on the helper's thread: marks it quitting and ends the thread. */
    public static void b(SurfaceTextureHelper helper) {
        helper.isQuitting = true;
        helper.thread.quitSafely();
    }

    public Handler getHandler() {
        return handler;
    }

    public void dispose() {
        handler.post(() -> b(this));
    }
}
