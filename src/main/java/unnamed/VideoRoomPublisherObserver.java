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

/**
 * Connection callbacks for one publisher stream, streamId. Most events are forwarded to the
 * publisher's callback when it is non-null, and some are also sent through signaling.
 */
public final class VideoRoomPublisherObserver implements RemoteStreamRepository {
    public final VideoRoomPublisher publisher;
    public final long streamId;

    public VideoRoomPublisherObserver(VideoRoomPublisher videoRoomPublisher, long j) {
        this.publisher = videoRoomPublisher;
        this.streamId = j;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void onStart() {
        Objects.requireNonNull(this.publisher);
    }

    @Override
    public final Object awaitIntent(Continuation<? super Intent> continuation) {
        return null;
    }

    @Override
    public final void onAnswer(SessionDescription sessionDescription) {
    }

    @Override
    public final void onOfferCreated(SessionDescription sessionDescription, List<Candidate2> list) {
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        String sdp = sessionDescription.description;
        Intrinsics.checkNotNullExpressionValue(sdp, "sessionDescription.description");
        // The audio and video flags may be null when read, but the checkNotNull calls below throw
        // if they still are.
        Boolean audioEnabled = this.publisher.audioEnabled;
        Boolean videoEnabled = this.publisher.videoEnabled;
        MediaSource2 currentSource = this.publisher.mediaSource;
        MediaSource2.ScreenSource screenSource = MediaSource2.ScreenSource.INSTANCE;
        // Screen share is true only when the current source is the ScreenSource instance.
        Boolean isScreenShare = Intrinsics.areEqual(currentSource, screenSource);
        Objects.requireNonNull(videoRoomPublisher);
        MediaMediator mediator = videoRoomPublisher.mediator;
        long sessionId = videoRoomPublisher.sessionId;
        long handleId = videoRoomPublisher.handleId;
        MediaSource2 mediaSource = videoRoomPublisher.mediaSource;
        PublishErrorAction errorAction = new PublishErrorAction(videoRoomPublisher);
        VideoRoomPublisher.ErrorListener errorListener = videoRoomPublisher.new ErrorListener(errorAction);
        PublishResponseAction responseAction = new PublishResponseAction(videoRoomPublisher);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Long tagHandle = handleId;
        RequestTag tag = new RequestTag("VIDEOROOM", "PUBLISH_STREAM", tagHandle);
        ConferenceSession session = mediator.getSession();
        MediaServerConfig config = Outlined.requireConfig(session, "zcConfig", 0, 1, null);
        String serverUrl = session.server.url;
        long userId = session.user.id;
        ActionType actionType = new ActionType("PUBLISH_STREAM");
        RequestAction action = new RequestAction(actionType, null, 5);
        StatusSource statusSource = new StatusSource("publishing_stream", "SERVER");
        StatusMessage statusMessage = new StatusMessage(statusSource);
        Object companion = PublishPayload.Companion;
        Long payloadSession = sessionId;
        Long payloadHandle = handleId;
        Intrinsics.checkNotNull(audioEnabled);
        boolean audio = audioEnabled;
        Intrinsics.checkNotNull(videoEnabled);
        boolean video = videoEnabled;
        Intrinsics.checkNotNull(isScreenShare);
        boolean screenShare = isScreenShare;
        long currentTimeMillis = System.currentTimeMillis();
        int configVersion = config.version;
        int sourceType;
        // Camera maps to 1, screen to 2 and OtherSource to -1. Any other source throws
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
        PublishStreamBody body = new PublishStreamBody(sdp, audio, video, screenShare, currentTimeMillis,
                configVersion, sourceType, null);
        PublishPayload payload = new PublishPayload(payloadSession, payloadHandle, body);
        RoomRequest roomRequest = new RoomRequest(action, statusMessage, payload, "VIDEOROOM");
        RequestEnvelope envelope = new RequestEnvelope(null, roomRequest, 3);
        SignalingRequest request = new SignalingRequest(serverUrl, userId, envelope, config);
        String format = mediator.getSession().getString(com.studymetro.attendee.R.string.room_handle_user_media_connection);
        // The connection name formats the string resource with the user id first and the room id
        // second.
        String connectionName = Outlined.format(new Object[]{mediator.getSession().user.id, mediator.getSession().room.id},
                2, format, "format(format, *args)");
        String[] headers = RequestHeaders.of(mediator.getSession());
        MediaHttpClient client = mediator.getClient();
        RequestLogger logger = mediator.getLogger();
        ErrorCallback errorCallback = new ErrorCallback(errorListener);
        // The call is started by its constructor.
        new ApiCall(tag, connectionName, headers, request, client, null, false, null, logger, errorCallback, null,
                responseAction, 26528);
    }

    @Override
    public final void onSdpCreated(SessionDescription sessionDescription) {
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onSdpCreated(sessionDescription);
        }
    }

    @Override
    public final void onSdpError(SessionDescription sessionDescription) {
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onSdpError(sessionDescription);
        }
    }

    @Override
    public final void onPublisherError(PublisherError publisherError) {
        // Flag 33554432 is set on the publisher before the error handler runs.
        this.publisher.addFlag(33554432);
        VideoRoomPublisher.onPublisherError$default(this.publisher, null, publisherError, 1);
    }

    @Override
    public final void onFrameRendered(SurfaceView surfaceViewRenderer, int i, int i2, String str) {
        Intrinsics.checkNotNullParameter(surfaceViewRenderer, "surfaceViewRenderer");
        Intrinsics.checkNotNullParameter(str, "ratio");
        // Frame handling is posted to the main thread.
        CommonExtensionsKt.runOnMain(new FrameRenderedCoroutine(this.publisher, i, i2, str, null));
    }

    @Override
    public final void onRendererDetached() {
        this.publisher.renderer = null;
    }

    @Override
    public final int getRenderWidth() {
        // This is half the saved size, using integer division, so 1280 and 1281 both give 640.
        return this.publisher.savedWidth / 2;
    }

    @Override
    public final int getRenderHeight() {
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
    public final void onFeedUpdated(long j, long j2, String str, int i, int i2, int i3) {
        // Only null-checks the argument and has no other effect.
        Intrinsics.checkNotNullParameter(str, "feedMId");
    }

    @Override
    public final void onFeedRemoved(long j, long j2, String str) {
        Intrinsics.checkNotNullParameter(str, "feedMId");
    }

    @Override
    public final Object awaitStream(String str, Continuation<? super ConnectedStream> continuation) {
        return null;
    }

    @Override
    public final Object fetchRemoteStream(long j, Continuation<? super Pair<? extends Releasable, Long>> continuation) {
        return null;
    }

    @Override
    public final void onMediaSourceStarted(MediaSource2 mediaSource2) {
    }

    @Override
    public final void onMediaSourceChanged(MediaSource2 mediaSource2, RemoteStats remoteStats) {
    }

    @Override
    public final void onMediaSourceSize(MediaSource2 mediaSource2, int i, int i2, int i3) {
    }

    @Override
    public final void onMediaSourceError(MediaSource2 mediaSource2, ErrorInfo errorInfo) {
    }

    @Override
    public final void reportError(String str, String str2) {
        ErrorReporter.DefaultImpls.reportError(this, str, str2);
    }

    @Override
    public final void onRemoteStats(long j, long j2, String str, RemoteStats remoteStats) {
        Intrinsics.checkNotNullParameter(str, "feedMId");
    }

    @Override
    public final void onIceCandidate(IceCandidate iceCandidate) {
        // The candidate is always sent through signaling, whether or not a callback is set. A send
        // error runs ClearIceFlagAction.
        Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onIceCandidate(iceCandidate);
        }
        VideoRoomPublisher videoRoomPublisher = this.publisher;
        SignalingSender.sendIceCandidate(videoRoomPublisher.mediaUserInput, this.streamId, iceCandidate,
                videoRoomPublisher.new ErrorListener(new ClearIceFlagAction(videoRoomPublisher)));
    }

    @Override
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        Intrinsics.checkNotNullParameter(iceConnectionState, "newState");
        PublisherCallback publisherCallback = this.publisher.callback;
        if (publisherCallback != null) {
            publisherCallback.onIceConnectionChange(iceConnectionState);
        }
        // Only FAILED has an effect beyond forwarding. With flag 268435456 set the failure is
        // handled at once. Otherwise a retry is scheduled after retryDelay.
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
        // A send error runs SetIceFlagAction.
        SignalingSender.sendIceGathering(videoRoomPublisher.mediaUserInput, this.streamId, iceGatheringState,
                videoRoomPublisher.new ErrorListener(new SetIceFlagAction(videoRoomPublisher)));
    }
}
