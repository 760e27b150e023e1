/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: an I420 buffer held in Java memory.
 */
package org.webrtc;

import java.nio.ByteBuffer;

/** An I420 buffer in direct byte buffers, freed when its reference count drops to zero. */
public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;
    private final int strideY;
    private final int strideU;
    private final int strideV;
    private final Runnable releaseCallback;
    private int refCount = 1;

    private JavaI420Buffer(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU,
            int strideU, ByteBuffer dataV, int strideV, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.dataY = dataY;
        this.dataU = dataU;
        this.dataV = dataV;
        this.strideY = strideY;
        this.strideU = strideU;
        this.strideV = strideV;
        this.releaseCallback = releaseCallback;
    }

    /** Allocates a buffer of the given size in one direct byte buffer. */
    public static JavaI420Buffer allocate(int width, int height) {
        int chromaHeight = (height + 1) / 2;
        int strideUV = (width + 1) / 2;
        int yPos = 0;
        int uPos = yPos + width * height;
        int vPos = uPos + strideUV * chromaHeight;
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height + 2 * strideUV * chromaHeight);
        buffer.position(yPos).limit(uPos);
        ByteBuffer dataY = buffer.slice();
        buffer.position(uPos).limit(vPos);
        ByteBuffer dataU = buffer.slice();
        buffer.position(vPos).limit(vPos + strideUV * chromaHeight);
        ByteBuffer dataV = buffer.slice();
        return new JavaI420Buffer(width, height, dataY, width, dataU, strideUV, dataV, strideUV,
                () -> a(buffer));
    }

    /**
     * The release callback of allocate: the engine frees the native memory here. A direct buffer
     * of the JVM is freed by the collector, so only its contents are dropped.
     */
    public static void a(ByteBuffer buffer) {
        buffer.clear();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public ByteBuffer getDataY() {
        return dataY.slice();
    }

    @Override
    public ByteBuffer getDataU() {
        return dataU.slice();
    }

    @Override
    public ByteBuffer getDataV() {
        return dataV.slice();
    }

    @Override
    public int getStrideY() {
        return strideY;
    }

    @Override
    public int getStrideU() {
        return strideU;
    }

    @Override
    public int getStrideV() {
        return strideV;
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        retain();
        return this;
    }

    @Override
    public synchronized void retain() {
        refCount++;
    }

    @Override
    public void release() {
        boolean free;
        synchronized (this) {
            free = --refCount == 0;
        }
        if (free && releaseCallback != null) {
            releaseCallback.run();
        }
    }
}
