/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the shared renderer types.
 */
package org.webrtc;

/** Renderer events and scaling modes. */
public class RendererCommon {
    /** Told about rendered frames. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** How a frame is fitted into a view. */
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
