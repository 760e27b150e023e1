/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the sink that writes the frames it
 * receives to a .y4m file. It writes the file header and each I420 frame it is given; nothing
 * produces frames here.
 */
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/** Writes frames to a YUV4MPEG2 file on its own thread. */
public class VideoFileRenderer implements VideoSink {
    private final HandlerThread fileThread;
    private final Handler fileThreadHandler;
    private final FileOutputStream videoOutFile;
    private final int outputFileWidth;
    private final int outputFileHeight;
    private int frameCount;

    public VideoFileRenderer(String outputFile, int outputFileWidth, int outputFileHeight,
            EglBase.Context sharedContext) throws IOException {
        if ((outputFileWidth % 2) == 1 || (outputFileHeight % 2) == 1) {
            throw new IllegalArgumentException("Does not support uneven width or height");
        }
        this.outputFileWidth = outputFileWidth;
        this.outputFileHeight = outputFileHeight;
        this.videoOutFile = new FileOutputStream(outputFile);
        videoOutFile.write(("YUV4MPEG2 C420 W" + outputFileWidth + " H" + outputFileHeight
                + " Ip F30:1 A1:1\n").getBytes(StandardCharsets.US_ASCII));
        fileThread = new HandlerThread("VideoFileRendererFileThread");
        fileThread.start();
        fileThreadHandler = new Handler(fileThread.getLooper());
    }

    @Override
    public void onFrame(VideoFrame frame) {
        frame.retain();
        VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
        fileThreadHandler.post(() -> d(this, i420, frame));
    }

    /** Writes one frame on the file thread and releases it. */
    public static void d(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        try {
            if (buffer.getWidth() == renderer.outputFileWidth && buffer.getHeight() == renderer.outputFileHeight) {
                renderer.videoOutFile.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
                writePlane(renderer.videoOutFile, buffer.getDataY(), buffer.getStrideY(), buffer.getWidth(), buffer.getHeight());
                int chromaWidth = (buffer.getWidth() + 1) / 2;
                int chromaHeight = (buffer.getHeight() + 1) / 2;
                writePlane(renderer.videoOutFile, buffer.getDataU(), buffer.getStrideU(), chromaWidth, chromaHeight);
                writePlane(renderer.videoOutFile, buffer.getDataV(), buffer.getStrideV(), chromaWidth, chromaHeight);
                renderer.frameCount++;
            }
        } catch (IOException e) {
            throw new RuntimeException("Error writing video to disk", e);
        } finally {
            buffer.release();
            frame.release();
        }
    }

    /** Closes the file after the frames already queued, and ends the thread; waits for it. */
    public void release() {
        CountDownLatch cleanupBarrier = new CountDownLatch(1);
        fileThreadHandler.post(() -> c(this, cleanupBarrier));
        try {
            cleanupBarrier.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        fileThreadHandler.post(() -> a(this));
    }

    /** The close step on the file thread. */
    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        try {
            renderer.videoOutFile.close();
        } catch (IOException e) {
            throw new RuntimeException("Error closing output file", e);
        }
        latch.countDown();
    }

    /** The last step on the file thread: ends it. */
    public static void a(VideoFileRenderer renderer) {
        renderer.fileThread.quit();
    }

    private static void writePlane(FileOutputStream out, ByteBuffer plane, int stride, int width, int height)
            throws IOException {
        byte[] row = new byte[width];
        for (int y = 0; y < height; y++) {
            plane.position(y * stride);
            plane.get(row, 0, width);
            out.write(row);
        }
    }
}
