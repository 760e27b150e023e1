/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a video decoder.
 */
package org.webrtc;

/** Decodes video; none is provided here. */
public interface VideoDecoder {
}
