/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the capture formats a camera offers.
 */
package org.webrtc;

import android.graphics.ImageFormat;

/** Camera format types. */
public class CameraEnumerationAndroid {
    private CameraEnumerationAndroid() {
    }

    /** One size and frame-rate range a camera can capture in. */
    public static class CaptureFormat {
        /** Frame rates in frames per second times 1000. */
        public static class FramerateRange {
            public int min;
            public int max;

            public FramerateRange(int min, int max) {
                this.min = min;
                this.max = max;
            }

            @Override
            public String toString() {
                return "[" + (min / 1000.0f) + ":" + (max / 1000.0f) + "]";
            }
        }

        public final int width;
        public final int height;
        public final FramerateRange framerate;
        public final int imageFormat = ImageFormat.NV21;

        public CaptureFormat(int width, int height, FramerateRange framerate) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
        }

        /** Bytes of one frame in this format. */
        public int frameSize() {
            return width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
        }

        @Override
        public String toString() {
            return width + "x" + height + "@" + framerate;
        }
    }
}
