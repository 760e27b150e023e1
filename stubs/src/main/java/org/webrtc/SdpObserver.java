/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: the callbacks of createOffer/createAnswer
 * and setLocalDescription/setRemoteDescription.
 */
package org.webrtc;

/** Receives the results of SDP creation and application. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
