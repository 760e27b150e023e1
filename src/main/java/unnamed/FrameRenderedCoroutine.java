/*
 * Suspend lambda that passes a rendered-frame notice to the publisher's callback; the observer's
 * onFrameRendered runs it on the main thread. It captures the publisher and the frame width,
 * height and ratio. create copies these into a new instance bound to a continuation, and
 * invokeSuspend does the work without suspending. Width and height are carried along, but only the
 * ratio reaches the callback.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomPublisher$startPublisherWebRTCConnection$webRtcConnectionOutput$1$onFrameRendered$1", f = "VideoRoomPublisher.kt", l = {}, m = "invokeSuspend")
public final class FrameRenderedCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final VideoRoomPublisher publisher;
    public final int width;
    public final int height;
    public final String ratio;

    public FrameRenderedCoroutine(VideoRoomPublisher videoRoomPublisher, int i, int i2, String str, Continuation<? super FrameRenderedCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.publisher = videoRoomPublisher;
        this.width = i;
        this.height = i2;
        this.ratio = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FrameRenderedCoroutine(this.publisher, this.width, this.height, this.ratio, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        // Each invoke builds a fresh instance through create and runs its body directly with Unit,
        // so it always starts from the captured values.
        FrameRenderedCoroutine coroutine = (FrameRenderedCoroutine) (Object) create(continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with holds a failure, before any other work.
        ResultKt.throwOnFailure(obj);
        // Frames that arrive after the publisher has stopped are dropped, and a missing callback
        // is skipped without error.
        if (!this.publisher.isStopped()) {
            VideoRoomPublisher videoRoomPublisher = this.publisher;
            PublisherCallback publisherCallback = videoRoomPublisher.callback;
            if (publisherCallback != null) {
                publisherCallback.onFrameRendered(videoRoomPublisher, this.ratio);
            }
        }
        return Unit.INSTANCE;
    }
}
