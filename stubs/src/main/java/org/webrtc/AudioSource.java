/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: an audio source (no microphone here).
 */
package org.webrtc;

/** An audio source. */
public class AudioSource extends MediaSource {
    AudioSource() {
    }
}
