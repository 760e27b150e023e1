/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a pairing of a sender and a receiver
 * for one media section of the SDP.
 */
package org.webrtc;

/** A sender and a receiver sharing one media section (mid). */
public class RtpTransceiver {
    /** Direction of a transceiver. */
    public enum RtpTransceiverDirection {
        SEND_RECV("sendrecv"), SEND_ONLY("sendonly"), RECV_ONLY("recvonly"), INACTIVE("inactive"),
        STOPPED("inactive");

        final String sdp;

        RtpTransceiverDirection(String sdp) {
            this.sdp = sdp;
        }

        static RtpTransceiverDirection fromSdp(String attribute) {
            for (RtpTransceiverDirection direction : values()) {
                if (direction.sdp.equals(attribute)) {
                    return direction;
                }
            }
            return null;
        }

        boolean sends() {
            return this == SEND_RECV || this == SEND_ONLY;
        }

        boolean receives() {
            return this == SEND_RECV || this == RECV_ONLY;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender;
    private final RtpReceiver receiver;
    private String mid;
    private RtpTransceiverDirection direction;
    private RtpTransceiverDirection currentDirection;
    private boolean stopped;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpSender sender, RtpReceiver receiver,
            RtpTransceiverDirection direction) {
        this.mediaType = mediaType;
        this.sender = sender;
        this.receiver = receiver;
        this.direction = direction;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public String getMid() {
        return mid;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public boolean isStopped() {
        return stopped;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    public RtpTransceiverDirection getCurrentDirection() {
        return currentDirection;
    }

    public boolean setDirection(RtpTransceiverDirection direction) {
        if (stopped) {
            return false;
        }
        this.direction = direction;
        return true;
    }

    public void stop() {
        stopped = true;
        direction = RtpTransceiverDirection.STOPPED;
        currentDirection = RtpTransceiverDirection.STOPPED;
    }

    void setMid(String mid) {
        this.mid = mid;
    }

    void setCurrentDirection(RtpTransceiverDirection currentDirection) {
        this.currentDirection = currentDirection;
    }

    /** The kind of the media section, as in the SDP m= line. */
    String kind() {
        return mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO
                ? MediaStreamTrack.AUDIO_TRACK_KIND : MediaStreamTrack.VIDEO_TRACK_KIND;
    }
}
