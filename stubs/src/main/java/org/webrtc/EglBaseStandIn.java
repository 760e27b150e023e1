/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: what EglBase.create returns.
 */
package org.webrtc;

import java.util.concurrent.atomic.AtomicLong;

/** An EglBase whose context is a number standing for the native handle. */
final class EglBaseStandIn implements EglBase {
    private static final AtomicLong NEXT_CONTEXT = new AtomicLong(1);

    private final Context context;
    private boolean hasSurface;
    private boolean released;

    EglBaseStandIn(Context sharedContext) {
        long handle = sharedContext != null ? sharedContext.getNativeEglContext() : NEXT_CONTEXT.getAndIncrement();
        this.context = () -> handle;
    }

    @Override
    public Context getEglBaseContext() {
        checkNotReleased();
        return context;
    }

    @Override
    public synchronized boolean hasSurface() {
        return hasSurface;
    }

    /** Marks a surface as made for this base (a renderer does this on init). */
    synchronized void createSurface() {
        checkNotReleased();
        hasSurface = true;
    }

    @Override
    public synchronized void releaseSurface() {
        hasSurface = false;
    }

    @Override
    public void detachCurrent() {
    }

    @Override
    public synchronized void release() {
        checkNotReleased();
        releaseSurface();
        released = true;
    }

    private void checkNotReleased() {
        if (released) {
            throw new RuntimeException("This object has been released");
        }
    }
}
