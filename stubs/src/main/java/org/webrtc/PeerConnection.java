/*
 * Stand-in for the WebRTC media engine (org.webrtc), which can't run on the JVM: a peer
 * connection. No media or network traffic flows. The signalling behaves: offers and answers are
 * SDP texts built from the transceivers, descriptions are checked against the signalling state
 * and stored, remote offers make receivers and report their tracks, ICE gathers one loopback host
 * candidate and connects once both descriptions are in place. Observers and SdpObservers are
 * called on the factory's signalling thread, in order, as the engine does.
 */
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

/** A connection to one remote peer. */
public class PeerConnection {
    /** ICE gathering state. */
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    /** ICE connection state. */
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    /** Combined connection state. */
    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    /** Offer/answer state. */
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    /** Which candidates may be used. */
    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    /** SDP dialect. */
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    /** Callbacks of a connection, made on the signalling thread. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        default void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        }

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    /** A STUN or TURN server. */
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        private IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        /** Builds an IceServer. */
        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }

        @Override
        public String toString() {
            // The library's text also lists the TLS certificate policy, hostname, ALPN protocols
            // and elliptic curves after the credentials; this stub has none of those fields.
            return urls + " [" + username + ":" + password + "]";
        }
    }

    /** Settings of a connection. */
    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private static final AtomicLong NEXT_NATIVE = new AtomicLong(1);
    private static final SecureRandom RANDOM = new SecureRandom();

    private final long nativePeerConnection = NEXT_NATIVE.getAndIncrement();
    private final RTCConfiguration configuration;
    private final Observer observer;
    private final ExecutorService signalingThread;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    /** Transceivers made by a remote offer whose sender never had a track; addTrack reuses them. */
    private final Set<RtpTransceiver> reusable = new LinkedHashSet<>();
    private final long sessionId = Math.abs(RANDOM.nextLong() >> 2);
    private final String fingerprint = randomFingerprint();
    private final String cname = randomToken(16);
    private long sessionVersion = 1;
    private int nextMid;
    private String iceUfrag = randomToken(4);
    private String icePwd = randomToken(24);
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private boolean iceRestartPending;
    private boolean closed;
    private boolean disposed;

    PeerConnection(RTCConfiguration configuration, Observer observer, ExecutorService signalingThread) {
        this.configuration = configuration;
        this.observer = observer;
        this.signalingThread = signalingThread;
    }

    /** The handle that identifies this connection. */
    public long getNativePeerConnection() {
        // Gives a counter value, 1 for the first connection made in the process and counting up,
        // unlike the library, where this handle is the address of the native peer connection
        // object.
        return nativePeerConnection;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** Builds an offer of the current transceivers; "IceRestart" true asks for new ICE credentials. */
    public synchronized void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            post(() -> sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed."));
            return;
        }
        if (constraints != null) {
            if ("true".equals(constraints.find("OfferToReceiveAudio"))) {
                ensureReceiving(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
            }
            if ("true".equals(constraints.find("OfferToReceiveVideo"))) {
                ensureReceiving(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
            }
            if ("true".equals(constraints.find("IceRestart"))) {
                iceUfrag = randomToken(4);
                icePwd = randomToken(24);
                iceRestartPending = true;
            }
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMid() == null) {
                transceiver.setMid(newMid(transceiver.kind()));
            }
        }
        List<Section> sections = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            RtpTransceiver.RtpTransceiverDirection direction = transceiver.isStopped() ? null : transceiver.getDirection();
            sections.add(new Section(transceiver.kind(), transceiver.getMid(), direction, transceiver));
        }
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, buildSdp(sections, "actpass"));
        post(() -> sdpObserver.onCreateSuccess(offer));
    }

    /** Builds the answer to the remote offer. */
    public synchronized void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            post(() -> sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is closed."));
            return;
        }
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER
                && signalingState != SignalingState.HAVE_LOCAL_PRANSWER) {
            String state = signalingState.name().toLowerCase(Locale.US);
            post(() -> sdpObserver.onCreateFailure(
                    "PeerConnection cannot create an answer in a state other than have-remote-offer or "
                            + "have-local-pranswer. (" + state + ")"));
            return;
        }
        List<Section> sections = new ArrayList<>();
        for (Section remote : parseSdp(remoteDescription.description)) {
            RtpTransceiver transceiver = findByMid(remote.mid);
            RtpTransceiver.RtpTransceiverDirection direction = null;
            if (transceiver != null && !transceiver.isStopped() && remote.direction != null) {
                boolean send = transceiver.getDirection().sends() && remote.direction.receives();
                boolean receive = transceiver.getDirection().receives() && remote.direction.sends();
                direction = direction(send, receive);
            }
            sections.add(new Section(remote.kind, remote.mid, direction, transceiver));
        }
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, buildSdp(sections, "active"));
        post(() -> sdpObserver.onCreateSuccess(answer));
    }

    /** Applies a local offer or answer, then gathers candidates. */
    public synchronized void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = checkDescription(sdp, true);
        if (error != null) {
            post(() -> sdpObserver.onSetFailure(error));
            return;
        }
        localDescription = sdp;
        if (sdp.type == SessionDescription.Type.OFFER) {
            setSignalingState(SignalingState.HAVE_LOCAL_OFFER);
        } else if (sdp.type == SessionDescription.Type.PRANSWER) {
            setSignalingState(SignalingState.HAVE_LOCAL_PRANSWER);
        } else {
            applyNegotiated(parseSdp(sdp.description), true);
            setSignalingState(SignalingState.STABLE);
        }
        post(sdpObserver::onSetSuccess);
        gatherCandidates();
        maybeConnect();
        receiveMedia();
    }

    /** Applies a remote offer or answer; tracks the remote side sends are reported. */
    public synchronized void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        String error = checkDescription(sdp, false);
        if (error != null) {
            post(() -> sdpObserver.onSetFailure(error));
            return;
        }
        List<Section> sections = parseSdp(sdp.description);
        remoteDescription = sdp;
        if (sdp.type == SessionDescription.Type.OFFER) {
            for (Section section : sections) {
                matchRemoteSection(section);
            }
            setSignalingState(SignalingState.HAVE_REMOTE_OFFER);
        } else if (sdp.type == SessionDescription.Type.PRANSWER) {
            setSignalingState(SignalingState.HAVE_REMOTE_PRANSWER);
        } else {
            applyNegotiated(sections, false);
            setSignalingState(SignalingState.STABLE);
        }
        for (Section section : sections) {
            RtpTransceiver transceiver = findByMid(section.mid);
            if (transceiver != null && section.direction != null && section.direction.sends()
                    && !transceiver.isStopped()) {
                RtpReceiver receiver = transceiver.getReceiver();
                MediaStream stream = new MediaStream(section.streamId != null ? section.streamId : "-");
                if (receiver.track() instanceof AudioTrack) {
                    stream.addTrack((AudioTrack) receiver.track());
                } else {
                    stream.addTrack((VideoTrack) receiver.track());
                }
                post(() -> {
                    observer.onTrack(transceiver);
                    observer.onAddTrack(receiver, new MediaStream[] {stream});
                });
            }
        }
        post(sdpObserver::onSetSuccess);
        maybeConnect();
        receiveMedia();
    }

    /** Sends a track on a new (or reusable) transceiver under no stream id. */
    public RtpSender addTrack(MediaStreamTrack track) {
        return addTrack(track, Collections.emptyList());
    }

    /** Sends a track under the given stream ids; null if the connection is closed. */
    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (track == null || streamIds == null) {
            throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
        }
        if (closed) {
            // Unlike the library, whose addTrack throws IllegalStateException when the native call
            // fails, as it does on a closed connection, this stub returns null here.
            return null;
        }
        MediaStreamTrack.MediaType type = mediaType(track);
        for (RtpTransceiver transceiver : reusable) {
            if (transceiver.getMediaType() == type && !transceiver.isStopped()) {
                reusable.remove(transceiver);
                transceiver.getSender().setTrack(track, false);
                transceiver.getSender().setStreams(streamIds);
                transceiver.setDirection(transceiver.getDirection().receives()
                        ? RtpTransceiver.RtpTransceiverDirection.SEND_RECV
                        : RtpTransceiver.RtpTransceiverDirection.SEND_ONLY);
                renegotiationNeeded();
                return transceiver.getSender();
            }
        }
        RtpSender sender = new RtpSender(track.id(), track, streamIds);
        transceivers.add(new RtpTransceiver(type, sender, newReceiver(type, null),
                RtpTransceiver.RtpTransceiverDirection.SEND_RECV));
        renegotiationNeeded();
        return sender;
    }

    /** Stops sending a sender's track; its transceiver stays and only receives. */
    public synchronized boolean removeTrack(RtpSender sender) {
        if (sender == null) {
            throw new NullPointerException("No RtpSender specified for removeTrack.");
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getSender() == sender) {
                if (closed) {
                    return false;
                }
                sender.setTrack(null, false);
                RtpTransceiver.RtpTransceiverDirection direction = transceiver.getDirection();
                if (direction == RtpTransceiver.RtpTransceiverDirection.SEND_RECV) {
                    transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY);
                } else if (direction == RtpTransceiver.RtpTransceiverDirection.SEND_ONLY) {
                    transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
                }
                renegotiationNeeded();
                return true;
            }
        }
        return false;
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    /**
     * Reports stats of the tracks sent and received. No sound flows, so audio levels are 0.
     */
    public synchronized void getStats(RTCStatsCollectorCallback callback) {
        long timestampUs = System.currentTimeMillis() * 1000;
        Map<String, RTCStats> stats = new LinkedHashMap<>();
        Map<String, Object> pc = new LinkedHashMap<>();
        // The data channel counts are fixed at 0 here, where the library counts the channels
        // opened and closed. The report also has no transport, candidate-pair or RTP stream
        // entries, which the library adds.
        pc.put("dataChannelsOpened", 0L);
        pc.put("dataChannelsClosed", 0L);
        stats.put("RTCPeerConnection", new RTCStats(timestampUs, "peer-connection", "RTCPeerConnection", pc));
        int index = 1;
        for (RtpTransceiver transceiver : transceivers) {
            MediaStreamTrack sent = transceiver.getSender().track();
            if (sent != null) {
                String sourceId = (sent instanceof AudioTrack ? "RTCAudioSource_" : "RTCVideoSource_") + index;
                Map<String, Object> source = new LinkedHashMap<>();
                source.put("trackIdentifier", sent.id());
                source.put("kind", sent.kind());
                if (sent instanceof AudioTrack) {
                    source.put("audioLevel", 0.0);
                    source.put("totalAudioEnergy", 0.0);
                    source.put("totalSamplesDuration", 0.0);
                }
                stats.put(sourceId, new RTCStats(timestampUs, "media-source", sourceId, source));
                String id = "RTCMediaStreamTrack_sender_" + index;
                stats.put(id, new RTCStats(timestampUs, "track", id, trackMembers(sent, false, sourceId)));
            }
            RtpTransceiver.RtpTransceiverDirection current = transceiver.getCurrentDirection();
            if (current != null && current.receives()) {
                String id = "RTCMediaStreamTrack_receiver_" + index;
                stats.put(id, new RTCStats(timestampUs, "track", id,
                        trackMembers(transceiver.getReceiver().track(), true, null)));
            }
            index++;
        }
        RTCStatsReport report = new RTCStatsReport(timestampUs, stats);
        post(() -> callback.onStatsDelivered(report));
    }

    /** Closes the connection and frees its receivers; the observer hears the closed states. */
    public synchronized void dispose() {
        if (disposed) {
            return;
        }
        if (!closed) {
            closed = true;
            signalingState = SignalingState.CLOSED;
            iceConnectionState = IceConnectionState.CLOSED;
            post(() -> {
                observer.onIceConnectionChange(IceConnectionState.CLOSED);
                observer.onStandardizedIceConnectionChange(IceConnectionState.CLOSED);
                observer.onConnectionChange(PeerConnectionState.CLOSED);
                observer.onSignalingChange(SignalingState.CLOSED);
            });
        }
        for (RtpTransceiver transceiver : transceivers) {
            transceiver.stop();
            transceiver.getSender().dispose();
            transceiver.getReceiver().dispose();
        }
        transceivers.clear();
        reusable.clear();
        disposed = true;
    }

    private static Map<String, Object> trackMembers(MediaStreamTrack track, boolean remote, String sourceId) {
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("trackIdentifier", track.id());
        if (sourceId != null) {
            members.put("mediaSourceId", sourceId);
        }
        members.put("remoteSource", remote);
        members.put("ended", track.isDisposed());
        members.put("detached", false);
        members.put("kind", track.kind());
        if (track instanceof AudioTrack) {
            members.put("audioLevel", 0.0);
        }
        return members;
    }

    private void ensureReceiving(MediaStreamTrack.MediaType type) {
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMediaType() == type && !transceiver.isStopped()
                    && transceiver.getDirection().receives()) {
                return;
            }
        }
        RtpSender sender = new RtpSender(UUID.randomUUID().toString(), null, Collections.emptyList());
        transceivers.add(new RtpTransceiver(type, sender, newReceiver(type, null),
                RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
    }

    private void matchRemoteSection(Section section) {
        if (findByMid(section.mid) != null) {
            return;
        }
        MediaStreamTrack.MediaType type = MediaStreamTrack.AUDIO_TRACK_KIND.equals(section.kind)
                ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMid() == null && transceiver.getMediaType() == type && !transceiver.isStopped()) {
                transceiver.setMid(section.mid);
                return;
            }
        }
        RtpSender sender = new RtpSender(UUID.randomUUID().toString(), null, Collections.emptyList());
        RtpTransceiver transceiver = new RtpTransceiver(type, sender, newReceiver(type, section.trackId),
                RtpTransceiver.RtpTransceiverDirection.RECV_ONLY);
        transceiver.setMid(section.mid);
        transceivers.add(transceiver);
        reusable.add(transceiver);
    }

    /** After an answer, each transceiver's current direction is the local side of it. */
    private void applyNegotiated(List<Section> sections, boolean local) {
        for (Section section : sections) {
            RtpTransceiver transceiver = findByMid(section.mid);
            if (transceiver == null || transceiver.isStopped()) {
                continue;
            }
            RtpTransceiver.RtpTransceiverDirection direction = section.direction;
            if (direction == null) {
                transceiver.setCurrentDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
            } else if (local) {
                transceiver.setCurrentDirection(direction);
            } else {
                transceiver.setCurrentDirection(direction(direction.receives(), direction.sends()));
            }
        }
    }

    private String checkDescription(SessionDescription sdp, boolean local) {
        String side = local ? "local" : "remote";
        if (sdp == null) {
            return "SessionDescription is NULL.";
        }
        if (closed) {
            return "Failed to set " + side + " " + sdp.type.canonicalForm() + " sdp: Called in wrong state: closed";
        }
        if (sdp.description == null || !sdp.description.startsWith("v=")) {
            return "Failed to set " + side + " " + sdp.type.canonicalForm() + " sdp: Invalid SDP line.";
        }
        boolean allowed;
        switch (sdp.type) {
            case OFFER:
                allowed = signalingState == SignalingState.STABLE
                        || signalingState == (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER);
                break;
            case ANSWER:
            case PRANSWER:
                allowed = local
                        ? signalingState == SignalingState.HAVE_REMOTE_OFFER || signalingState == SignalingState.HAVE_LOCAL_PRANSWER
                        : signalingState == SignalingState.HAVE_LOCAL_OFFER || signalingState == SignalingState.HAVE_REMOTE_PRANSWER;
                break;
            default:
                allowed = false;
        }
        if (!allowed) {
            return "Failed to set " + side + " " + sdp.type.canonicalForm() + " sdp: Called in wrong state: "
                    + signalingState.name().toLowerCase(Locale.US);
        }
        return null;
    }

    private void setSignalingState(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            post(() -> observer.onSignalingChange(state));
        }
    }

    private void renegotiationNeeded() {
        if (signalingState == SignalingState.STABLE) {
            post(observer::onRenegotiationNeeded);
        }
    }

    /** One bundled loopback host candidate for the first media section, once per ICE generation. */
    private void gatherCandidates() {
        if (iceGatheringState != IceGatheringState.NEW && !iceRestartPending) {
            return;
        }
        String firstMid = transceivers.isEmpty() ? "0" : transceivers.get(0).getMid();
        if (firstMid == null) {
            return;
        }
        iceGatheringState = IceGatheringState.COMPLETE;
        int port = 50000 + RANDOM.nextInt(10000);
        IceCandidate candidate = new IceCandidate(firstMid, 0, "candidate:" + Math.abs(RANDOM.nextInt())
                + " 1 udp 2122260223 127.0.0.1 " + port + " typ host generation 0 ufrag " + iceUfrag
                + " network-id 1");
        // Only the transport type is read from the configuration, and the ICE servers are never
        // used. So a relay-only connection reports gathering with no candidate, where the library
        // would gather relay candidates from its TURN servers.
        boolean relayOnly = configuration != null && configuration.iceTransportsType == IceTransportsType.RELAY;
        post(() -> {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            if (!relayOnly) {
                observer.onIceCandidate(candidate);
            }
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    /** With both descriptions applied and signalling stable, ICE checks and connects. */
    private void maybeConnect() {
        // Connects as soon as both descriptions are applied, with no remote candidate and no
        // connectivity check. The library instead needs a working candidate pair and can also end
        // in FAILED.
        if (localDescription == null || remoteDescription == null || signalingState != SignalingState.STABLE) {
            return;
        }
        if (iceConnectionState != IceConnectionState.NEW && !iceRestartPending) {
            return;
        }
        boolean restart = iceConnectionState != IceConnectionState.NEW;
        iceRestartPending = false;
        iceConnectionState = IceConnectionState.CONNECTED;
        post(() -> {
            if (!restart) {
                observer.onIceConnectionChange(IceConnectionState.CHECKING);
                observer.onStandardizedIceConnectionChange(IceConnectionState.CHECKING);
                observer.onConnectionChange(PeerConnectionState.CONNECTING);
            }
            observer.onIceConnectionReceivingChange(true);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onStandardizedIceConnectionChange(IceConnectionState.CONNECTED);
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
        });
    }

    /**
     * Media flows on a connected connection: each remote video track a transceiver receives delivers frames to its
     * sinks (a blank first frame; no media here), after the callbacks posted so far.
     */
    private void receiveMedia() {
        if (iceConnectionState != IceConnectionState.CONNECTED && iceConnectionState != IceConnectionState.COMPLETED) {
            return;
        }
        for (RtpTransceiver transceiver : transceivers) {
            RtpTransceiver.RtpTransceiverDirection current = transceiver.getCurrentDirection();
            MediaStreamTrack track = transceiver.getReceiver().track();
            if (!transceiver.isStopped() && current != null && current.receives() && track instanceof VideoTrack) {
                ((VideoTrack) track).startReceiving(this::post);
            }
        }
    }

    /** Plan B names a kind's first section by the kind ("audio", "video"); otherwise mids count up. */
    private String newMid(String kind) {
        if (configuration != null && configuration.sdpSemantics == SdpSemantics.PLAN_B && findByMid(kind) == null) {
            return kind;
        }
        String mid;
        do {
            mid = String.valueOf(nextMid++);
        } while (findByMid(mid) != null);
        return mid;
    }

    private RtpTransceiver findByMid(String mid) {
        if (mid == null) {
            return null;
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (mid.equals(transceiver.getMid())) {
                return transceiver;
            }
        }
        return null;
    }

    private void post(Runnable callback) {
        try {
            signalingThread.execute(callback);
        } catch (RejectedExecutionException e) {
            // The factory was disposed: the engine no longer calls back.
        }
    }

    private static RtpReceiver newReceiver(MediaStreamTrack.MediaType type, String trackId) {
        String id = trackId != null ? trackId : UUID.randomUUID().toString();
        MediaStreamTrack track = type == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? new AudioTrack(id) : new VideoTrack(id);
        return new RtpReceiver(UUID.randomUUID().toString(), track);
    }

    private static MediaStreamTrack.MediaType mediaType(MediaStreamTrack track) {
        return MediaStreamTrack.AUDIO_TRACK_KIND.equals(track.kind())
                ? MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO : MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
    }

    private static RtpTransceiver.RtpTransceiverDirection direction(boolean send, boolean receive) {
        if (send && receive) {
            return RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
        }
        if (send) {
            return RtpTransceiver.RtpTransceiverDirection.SEND_ONLY;
        }
        return receive ? RtpTransceiver.RtpTransceiverDirection.RECV_ONLY : RtpTransceiver.RtpTransceiverDirection.INACTIVE;
    }

    /** One m= section: kind, mid, direction (null when rejected) and the msid it names. */
    private static final class Section {
        final String kind;
        final String mid;
        final RtpTransceiver.RtpTransceiverDirection direction;
        final RtpTransceiver transceiver;
        String streamId;
        String trackId;

        Section(String kind, String mid, RtpTransceiver.RtpTransceiverDirection direction, RtpTransceiver transceiver) {
            this.kind = kind;
            this.mid = mid;
            this.direction = direction;
            this.transceiver = transceiver;
        }
    }

    private static List<Section> parseSdp(String sdp) {
        List<Section> sections = new ArrayList<>();
        String kind = null;
        String mid = null;
        boolean rejected = false;
        RtpTransceiver.RtpTransceiverDirection direction = RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
        String streamId = null;
        String trackId = null;
        for (String line : (sdp + "\nm=end").split("\r?\n")) {
            if (line.startsWith("m=")) {
                if (kind != null) {
                    Section section = new Section(kind, mid != null ? mid : String.valueOf(sections.size()),
                            rejected ? null : direction, null);
                    section.streamId = streamId;
                    section.trackId = trackId;
                    sections.add(section);
                }
                String[] parts = line.substring(2).split(" ");
                kind = parts[0];
                rejected = parts.length > 1 && "0".equals(parts[1]);
                mid = null;
                direction = RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
                streamId = null;
                trackId = null;
            } else if (line.startsWith("a=mid:")) {
                mid = line.substring(6).trim();
            } else if (line.startsWith("a=msid:")) {
                String[] parts = line.substring(7).trim().split(" ");
                streamId = parts[0];
                trackId = parts.length > 1 ? parts[1] : null;
            } else if (line.startsWith("a=")) {
                RtpTransceiver.RtpTransceiverDirection parsed = RtpTransceiver.RtpTransceiverDirection.fromSdp(line.substring(2).trim());
                if (parsed != null) {
                    direction = parsed;
                }
            }
        }
        return sections;
    }

    private String buildSdp(List<Section> sections, String setup) {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n");
        sdp.append("o=- ").append(sessionId).append(' ').append(sessionVersion++).append(" IN IP4 127.0.0.1\r\n");
        sdp.append("s=-\r\n");
        sdp.append("t=0 0\r\n");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        Set<String> streams = new LinkedHashSet<>();
        for (Section section : sections) {
            if (section.direction != null) {
                bundle.append(' ').append(section.mid);
            }
            if (section.transceiver != null && section.transceiver.getSender().track() != null) {
                streams.addAll(section.transceiver.getSender().getStreams());
            }
        }
        sdp.append(bundle).append("\r\n");
        sdp.append("a=extmap-allow-mixed\r\n");
        sdp.append("a=msid-semantic: WMS");
        for (String stream : streams) {
            sdp.append(' ').append(stream);
        }
        sdp.append("\r\n");
        for (Section section : sections) {
            boolean audio = MediaStreamTrack.AUDIO_TRACK_KIND.equals(section.kind);
            // The codec list is fixed, opus for audio and VP8 with its rtx for video, and a remote
            // offer's codecs are never read. The library offers and negotiates every codec its
            // factory supports.
            String payloads = audio ? "111" : "96 97";
            sdp.append("m=").append(section.kind).append(' ').append(section.direction == null ? 0 : 9)
                    .append(" UDP/TLS/RTP/SAVPF ").append(payloads).append("\r\n");
            sdp.append("c=IN IP4 0.0.0.0\r\n");
            sdp.append("a=rtcp:9 IN IP4 0.0.0.0\r\n");
            sdp.append("a=ice-ufrag:").append(iceUfrag).append("\r\n");
            sdp.append("a=ice-pwd:").append(icePwd).append("\r\n");
            sdp.append("a=ice-options:trickle\r\n");
            sdp.append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n");
            sdp.append("a=setup:").append(setup).append("\r\n");
            sdp.append("a=mid:").append(section.mid).append("\r\n");
            sdp.append("a=").append(section.direction == null ? "inactive" : section.direction.sdp).append("\r\n");
            MediaStreamTrack track = section.transceiver == null ? null : section.transceiver.getSender().track();
            long ssrc = 0;
            if (track != null && section.direction != null && section.direction.sends()) {
                List<String> ids = section.transceiver.getSender().getStreams();
                if (ids.isEmpty()) {
                    sdp.append("a=msid:- ").append(track.id()).append("\r\n");
                }
                for (String id : ids) {
                    sdp.append("a=msid:").append(id).append(' ').append(track.id()).append("\r\n");
                }
                // The SSRC here is the track id's hash plus the connection handle, reduced modulo
                // 4294967295. So the same track on the same connection gets the same value in each
                // offer, unlike the library's random SSRCs. A sum that is a multiple of 4294967295
                // gives 0, and then no a=ssrc line is written.
                ssrc = (Math.abs((long) track.id().hashCode()) + nativePeerConnection) % 4294967295L;
            }
            sdp.append("a=rtcp-mux\r\n");
            if (audio) {
                sdp.append("a=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level\r\n");
                sdp.append("a=rtpmap:111 opus/48000/2\r\n");
                sdp.append("a=rtcp-fb:111 transport-cc\r\n");
                sdp.append("a=fmtp:111 minptime=10;useinbandfec=1\r\n");
            } else {
                sdp.append("a=rtcp-rsize\r\n");
                sdp.append("a=rtpmap:96 VP8/90000\r\n");
                sdp.append("a=rtcp-fb:96 goog-remb\r\n");
                sdp.append("a=rtcp-fb:96 transport-cc\r\n");
                sdp.append("a=rtcp-fb:96 ccm fir\r\n");
                sdp.append("a=rtcp-fb:96 nack\r\n");
                sdp.append("a=rtcp-fb:96 nack pli\r\n");
                sdp.append("a=rtpmap:97 rtx/90000\r\n");
                sdp.append("a=fmtp:97 apt=96\r\n");
            }
            if (ssrc != 0) {
                sdp.append("a=ssrc:").append(ssrc).append(" cname:").append(cname).append("\r\n");
            }
        }
        return sdp.toString();
    }

    private static String randomToken(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return token.toString();
    }

    private static String randomFingerprint() {
        StringBuilder fingerprint = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) {
                fingerprint.append(':');
            }
            fingerprint.append(String.format(Locale.US, "%02X", RANDOM.nextInt(256)));
        }
        return fingerprint.toString();
    }
}
