/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the receiver of getStats results.
 */
package org.webrtc;

/** Receives a stats report. */
public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
