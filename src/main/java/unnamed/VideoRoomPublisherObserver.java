/*
 * Observer for one publisher's WebRTC connection, bound to a publisher and a stream id. Most
 * callbacks are forwarded to the publisher's optional callback. A created offer becomes a publish
 * request sent over the mediator's socket, and ICE candidates and gathering state go to the server
 * under the stream id. ICE failure either reports at once or schedules a retry, depending on a
 * publisher flag, and WebRTC errors become a retryable publish failure. Several media and feed
 * callbacks do nothing.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.SurfaceView;

import java.util.List;
import java.util.Objects;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class VideoRoomPublisherObserver implements RemoteStreamRepository {
    public final VideoRoomPublisher publisher;
    /**
     * Identifies this stream when ICE candidates and gathering state are sent.
     */
    public final long streamId;

    public VideoRoomPublisherObserver(VideoRoomPublisher videoRoomPublisher, long j) {
        this.publisher = videoRoomPublisher;
        this.streamId = j;
    }

    @Override
    public final boolean isAudioEnabled() {
        // audioEnabled may be null, and null counts as disabled.
        return Boolean.TRUE.equals(this.publisher.audioEnabled);
    }

    @Override
    public final void onAudioTrackEnabled(boolean enabled) {
    }

    @Override
    public final void onStarted() {
        Objects.requireNonNull(this.publisher);
    }

    @Override
    public final Object getScreenCaptureIntent(Continuation<? super Intent> continuation) {
        return null;
    }

    @Override
    public final void onLocalAnswer(SessionDescription sessionDescription) {
    }

    /**
     * Builds the publish request from the offer's SDP and the current audio, video and source
     * settings, then sends it. A null SDP, a null audioEnabled or videoEnabled, or a null mediator
     * or source throws before anything is sent.
     */
    @Override
    public final void onOfferCreated(SessionDescription sessionDescription, List<TransceiverState> list) {
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        String sdp = sessionDescription.description;
        Intrinsics.checkNotNullExpressionValue(sdp, "sessionDescription.description");
        Boolean audioEnabled = this.publisher.audioEnabled;
        Boolean videoEnabled = this.publisher.videoEnabled;
        MediaSource2 currentSource = VideoRoomSubscriberSupportKt.toConnectionSource(this.publisher.mediaSource);
        MediaSource2.ScreenSource screenSource = MediaSource2.ScreenSource.INSTANCE;
        // Screen share is true only when the publisher's media source converts to the screen
        // source.
        Boolean isScreenShare = Intrinsics.areEqual(currentSource, screenSource);
        Objects.requireNonNull(videoRoomPublisher);
        ConferenceMediator mediator = videoRoomPublisher.mediator;
        long sessionId = videoRoomPublisher.sessionId;
        long handleId = videoRoomPublisher.handleId;
        MediaSource2 mediaSource = VideoRoomSubscriberSupportKt.toConnectionSource(videoRoomPublisher.mediaSource);
        // Errors go through an ErrorListener bound to the publisher, and responses go to a
        // response action on the same publisher.
        PublishErrorAction errorAction = new PublishErrorAction(videoRoomPublisher);
        VideoRoomPublisher.ErrorListener errorListener = videoRoomPublisher.new ErrorListener(errorAction);
        PublishResponseAction responseAction = new PublishResponseAction(videoRoomPublisher);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Long tagHandle = handleId;
        // Log tag carrying the handle id.
        ApiLogInfo tag = new ApiLogInfo("VIDEOROOM", "PUBLISH_STREAM", tagHandle);
        MediatorConfig session = mediator.getConfig();
        String serverUrl = session.server.getBaseUrl();
        String userId = session.session.getId();
        ApiName actionType = new ApiName("PUBLISH_STREAM");
        ApiHeader action = new ApiHeader(actionType, null);
        ApiSource statusSource = new ApiSource("publishing_stream", "SERVER");
        ApiContext statusMessage = new ApiContext(statusSource);
        Long payloadSession = sessionId;
        Long payloadHandle = handleId;
        Intrinsics.checkNotNull(audioEnabled);
        boolean audio = audioEnabled;
        Intrinsics.checkNotNull(videoEnabled);
        boolean video = videoEnabled;
        Intrinsics.checkNotNull(isScreenShare);
        boolean screenShare = isScreenShare;
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh random number per request; the server echoes it.
        int configVersion = kotlin.random.Random.Default.nextInt(1, Integer.MAX_VALUE);
        int sourceType;
        // Camera maps to 1, screen to 2 and none to -1; any other source type throws
        // NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(mediaSource, MediaSource2.CameraSource.INSTANCE)) {
            sourceType = 1;
        } else if (Intrinsics.areEqual(mediaSource, screenSource)) {
            sourceType = 2;
        } else {
            if (!(mediaSource instanceof MediaSource2.NoneSource)) {
                throw new NoWhenBranchMatchedException();
            }
            sourceType = -1;
        }
        PublishStreamEventParams body = new PublishStreamEventParams(sdp, audio, video, screenShare, currentTimeMillis,
                configVersion, sourceType, null);
        // Nesting from inside out: event params, a request with session and handle ids, a message
        // with action and status source, an envelope, and a body with server URL, user id and API
        // version.
        VideoRoomRequest payload = new VideoRoomRequest(payloadSession, payloadHandle, body);
        VideoRoomMessage roomRequest = new VideoRoomMessage(action, statusMessage, payload, "VIDEOROOM");
        RequestPayload envelope = new RequestPayload(null, roomRequest);
        MediaRequestBody request = new MediaRequestBody(serverUrl, userId, envelope, new RequestOptions(RequestOptions.API_VERSION));
        // The connection URL formats the string resource with the session id first and the user id
        // second.
        String connectionName = VideoRoomSubscriberSupportKt.mediaConnectionUrl(mediator.getConfig());
        String[] headers = HeaderUtils.buildHeaders(mediator.getConfig());
        SignalingClient client = mediator.getSocket();
        ApiLogger logger = mediator.getApiLogger();
        RequestErrorCallback errorCallback = new RequestErrorCallback(errorListener);
        // The call is started by its constructor.
        new MediaApiCall(tag, connectionName, headers, request, client, null, false, null, logger, errorCallback, null,
                responseAction);
    }

    @Override
    public final void onSdpCreated(SessionDescription sessionDescription) {
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onSdpCreated(sessionDescription);
        }
    }

    @Override
    public final void onSdpSet(SessionDescription sessionDescription) {
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onSdpSet(sessionDescription);
        }
    }

    @Override
    public final void onWebRtcError(WebRtcError webRtcError) {
        // Adds a fixed flag, then reports a retryable failure carrying the WebRTC error message.
        this.publisher.addFlag(33554432);
        this.publisher.onPublisherError(null, new PublishFailure.Retryable(webRtcError.getErrorMessage()));
    }

    @Override
    public final void onFrameRendered(SurfaceView surfaceViewRenderer, int i, int i2, String str) {
        Intrinsics.checkNotNullParameter(surfaceViewRenderer, "surfaceViewRenderer");
        Intrinsics.checkNotNullParameter(str, "ratio");
        // Rendering callbacks may arrive off the main thread, so the callback work is posted to
        // the main thread as a coroutine.
        CommonExtensionsKt.runOnMain(new FrameRenderedCoroutine(this.publisher, i, i2, str, null));
    }

    @Override
    public final void onDisposed() {
        // Dropping the renderer reference lets a later setup create a new one.
        this.publisher.renderer = null;
    }

    @Override
    public final int getPreferredWidth() {
        // Half the saved width with integer division: 1280 gives 640 and 721 gives 360.
        return this.publisher.savedWidth / 2;
    }

    @Override
    public final int getPreferredHeight() {
        // Half the saved height, rounded down the same way.
        return this.publisher.savedHeight / 2;
    }

    @Override
    public final void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
        Intrinsics.checkNotNullParameter(peerConnectionState, "newState");
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onConnectionChange(peerConnectionState);
        }
    }

    @Override
    public final void onFeedSubscribed(long j, long j2, String str, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(str, "feedMId");
    }

    @Override
    public final void onFeedFirstFrame(long j, long j2, String str) {
        Intrinsics.checkNotNullParameter(str, "feedMId");
    }

    @Override
    public final Object awaitStream(String str, Continuation<? super ConnectedStream> continuation) {
        return null;
    }

    @Override
    public final Object getAudioLevelListener(long j, Continuation<? super Pair<? extends Releasable, Long>> continuation) {
        return null;
    }

    @Override
    public final void onMediaSourceStarted(MediaSource2 mediaSource2) {
    }

    @Override
    public final void onFirstFrame(MediaSource2 mediaSource2) {
    }

    @Override
    public final void onResolutionChanged(MediaSource2 mediaSource2, int i, int i2, int i3) {
    }

    @Override
    public final void onTrackError(MediaSource2 mediaSource2, ErrorInfo errorInfo) {
    }

    @Override
    public final void reportError(String str, String str2) {
        // Logs a throwable's stack, with message "a :: b", only when logging is enabled.
        CommonExtensionsKt.printStackIf(new Throwable(str + " :: " + str2), LogConfig.enabled);
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        // The candidate goes to the local callback first and is then sent for this stream. If
        // sending fails, ClearIceFlagAction runs.
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onIceCandidate(iceCandidate);
        }
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        IceCandidateSender.sendCandidate(videoRoomPublisher.iceCandidateSender, this.streamId, iceCandidate,
                videoRoomPublisher.new ErrorListener(new ClearIceFlagAction(videoRoomPublisher)));
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Intrinsics.checkNotNullParameter(iceConnectionState, "newState");
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onIceConnectionChange(iceConnectionState);
        }
        // Only FAILED acts beyond forwarding. With the flag set the publisher handles the failure
        // at once; otherwise IceFailureRetry is scheduled after the publisher's retry delay.
        if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
            if (this.publisher.hasFlag(268435456)) {
                this.publisher.onIceConnectionFailed();
                return;
            }
            VideoRoomPublisher videoRoomPublisher = this.publisher;
            videoRoomPublisher.scheduler.schedule(videoRoomPublisher.retryDelay, new IceFailureRetry(videoRoomPublisher));
        }
    }

    @Override
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        Intrinsics.checkNotNullParameter(iceGatheringState, "newState");
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        // Each gathering state change is sent for this stream. If sending fails, SetIceFlagAction
        // runs.
        IceCandidateSender.sendGatheringState(videoRoomPublisher.iceCandidateSender, this.streamId, iceGatheringState,
                videoRoomPublisher.new ErrorListener(new SetIceFlagAction(videoRoomPublisher)));
    }
}
