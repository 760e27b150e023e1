/*
 * Coroutine body that acts on a VideoRoomPublisher and does nothing once the publisher is closing.
 * When the publisher is ready, it mutes audio if audio was requested and is not already muted, and
 * turns off video under the same rule. It then runs the pending callbacks with true. The publisher
 * callback's onPublisherReady fires whether or not the publisher was ready.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomPublisher$onWebRtcUp$1", f = "VideoRoomPublisher.kt", l = {}, m = "invokeSuspend")
public final class WebRtcUpContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final VideoRoomPublisher publisher;

    public WebRtcUpContinuation(VideoRoomPublisher videoRoomPublisher, Continuation<? super WebRtcUpContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WebRtcUpContinuation(this.publisher, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Builds a fresh copy through create and runs its body with Unit, returning Unit without
        // suspending.
        WebRtcUpContinuation created = (WebRtcUpContinuation) (Object) create((Continuation) continuation);
        Unit result = Unit.INSTANCE;
        created.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any publisher state is read.
        ResultKt.throwOnFailure(obj);
        if (!this.publisher.isClosing()) {
            if (this.publisher.ready) {
                if (this.publisher.audioRequested && !this.publisher.audioMuted) {
                    this.publisher.muteAudio(new MuteOnReloadFailed(this.publisher), new MuteOnReloadSucceeded(this.publisher));
                }
                if (this.publisher.videoRequested && !this.publisher.videoMuted) {
                    this.publisher.turnOffVideo(new TurnOffVideoOnReloadFailed(this.publisher), new TurnOffVideoOnReloadSucceeded(this.publisher));
                }
                VideoRoomPublisher.runPendingCallbacks(this.publisher, true);
            }
            // Read after the ready branch, so onPublisherReady follows the mute and video calls
            // and the pending callbacks.
            PublisherCallback publisherCallback = this.publisher.callback;
            if (publisherCallback != null) {
                publisherCallback.onPublisherReady(this.publisher);
            }
        }
        return Unit.INSTANCE;
    }
}
