/*
 * Video counterpart of NotifyAudioStateTask. It runs the video listener once with the member's
 * video and publisherVideo, read at run time, through a fresh copy made by create.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomMember$notifyVideoState$2$1", f = "VideoRoomMember.kt", l = {}, m = "invokeSuspend")
public final class NotifyVideoStateTask extends SuspendLambda implements Function1<Object, Object> {
    public final Function2<Boolean, Boolean, Unit> notifier;
    public final BaseVideoRoomMember member;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A video change made after scheduling but before this runs is the value the listener
        // receives.
        notifier.invoke(member.video, member.publisherVideo);
        return Unit.INSTANCE;
    }

    public NotifyVideoStateTask(Function2<? super Boolean, ? super Boolean, Unit> notifier, BaseVideoRoomMember member,
            Continuation<? super NotifyVideoStateTask> continuation) {
        super(1, (Continuation) continuation);
        this.notifier = (Function2<Boolean, Boolean, Unit>) notifier;
        this.member = member;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Same listener and member with the new continuation, so each invoke runs an independent
        // copy.
        return (Continuation<Unit>) (Continuation) new NotifyVideoStateTask(notifier, member, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        NotifyVideoStateTask task = (NotifyVideoStateTask) (Object) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        // With Unit as the result, throwOnFailure passes and the body runs synchronously in
        // invoke.
        task.invokeSuspend(unit);
        return unit;
    }
}
