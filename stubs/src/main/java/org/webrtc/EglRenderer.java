/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the renderer that draws frames on an
 * EGL surface. Nothing is drawn here; it keeps its EGL base, frame listeners and frame count,
 * and runs its steps on its own thread as the engine does.
 */
package org.webrtc;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Renders frames of a VideoSink on a render thread. */
public class EglRenderer implements VideoSink {
    /** Receives a copy of rendered frames. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    protected final String name;
    private final Object handlerLock = new Object();
    private final List<FrameListener> frameListeners = new ArrayList<>();
    private Handler renderThreadHandler;
    private EglBase eglBase;
    private boolean mirror;
    private long framesReceived;

    public EglRenderer(String name) {
        this.name = name;
    }

    /** Starts the render thread and makes the EGL base on it. */
    public void init(EglBase.Context sharedContext, int[] configAttributes) {
        synchronized (handlerLock) {
            if (renderThreadHandler != null) {
                throw new IllegalStateException(name + "Already initialized");
            }
            HandlerThread renderThread = new HandlerThread(name + "EglRenderer");
            renderThread.start();
            renderThreadHandler = new Handler(renderThread.getLooper());
            renderThreadHandler.post(() -> f(this, sharedContext, configAttributes));
        }
    }

    /** The init step on the render thread. */
    public static void f(EglRenderer renderer, EglBase.Context sharedContext, int[] configAttributes) {
        renderer.eglBase = sharedContext == null ? EglBase.create() : EglBase.create(sharedContext, configAttributes);
    }

    /** Releases the EGL base on the render thread and ends the thread; waits for it. */
    public void release() {
        CountDownLatch eglCleanupBarrier = new CountDownLatch(1);
        synchronized (handlerLock) {
            if (renderThreadHandler == null) {
                return;
            }
            renderThreadHandler.postAtFrontOfQueue(() -> d(this, eglCleanupBarrier));
            renderThreadHandler.getLooper().quitSafely();
            renderThreadHandler = null;
        }
        awaitUninterruptibly(eglCleanupBarrier);
        synchronized (frameListeners) {
            frameListeners.clear();
        }
    }

    /** The release step on the render thread. */
    public static void d(EglRenderer renderer, CountDownLatch latch) {
        if (renderer.eglBase != null) {
            renderer.eglBase.detachCurrent();
            renderer.eglBase.release();
            renderer.eglBase = null;
        }
        latch.countDown();
    }

    public void addFrameListener(FrameListener listener, float scale) {
        synchronized (frameListeners) {
            frameListeners.add(listener);
        }
    }

    /** Removes a listener on the render thread; waits for it. */
    public void removeFrameListener(FrameListener listener) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (handlerLock) {
            if (renderThreadHandler == null) {
                c(this, latch, listener);
                return;
            }
            renderThreadHandler.postAtFrontOfQueue(() -> c(this, latch, listener));
        }
        awaitUninterruptibly(latch);
    }

    /** The remove-listener step on the render thread. */
    public static void c(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        synchronized (renderer.frameListeners) {
            renderer.frameListeners.remove(listener);
        }
    }

    /** Clears the surface to black. Nothing is drawn here, so there is nothing to clear. */
    public void clearImage() {
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        synchronized (handlerLock) {
            if (renderThreadHandler == null) {
                return;
            }
            framesReceived++;
        }
    }

    private static void awaitUninterruptibly(CountDownLatch latch) {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
