/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the GL helper's error type.
 */
package org.webrtc;

import android.opengl.GLException;

/** GL helpers. */
public class GlUtil {
    private GlUtil() {
    }

    /** Thrown when GL runs out of memory. */
    public static class GlOutOfMemoryException extends GLException {
        public GlOutOfMemoryException(int error, String msg) {
            super(error, msg);
        }
    }
}
