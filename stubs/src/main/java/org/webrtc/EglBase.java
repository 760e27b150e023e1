/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the holder of an EGL context that
 * renderers and capturers share. No EGL context is made here; the object only tracks its
 * surface and release state.
 */
package org.webrtc;

/** A shared EGL context with an optional surface. */
public interface EglBase {
    /** The shareable context. */
    interface Context {
        long getNativeEglContext();
    }

    /** Creates a base with a fresh context. */
    static EglBase create() {
        return new EglBaseStandIn(null);
    }

    /** Creates a base sharing the given context. */
    static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBaseStandIn(sharedContext);
    }

    Context getEglBaseContext();

    boolean hasSurface();

    void releaseSurface();

    void detachCurrent();

    void release();
}
