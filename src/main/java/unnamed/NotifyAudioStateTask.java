/*
 * Runs the audio listener as a one-shot suspend task for runOnMain, passing the member's audio and
 * publisherAudio. Each invoke builds a fresh copy through create and runs its body directly.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomMember$notifyAudioState$2$1", f = "VideoRoomMember.kt", l = {}, m = "invokeSuspend")
public final class NotifyAudioStateTask extends SuspendLambda implements Function1<Object, Object> {
    public final Function2<Boolean, Boolean, Unit> notifier;
    public final BaseVideoRoomMember member;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The fields are read when the task runs, not when it is scheduled, so changes made in
        // between are what the listener sees.
        notifier.invoke(member.audio, member.publisherAudio);
        return Unit.INSTANCE;
    }

    public NotifyAudioStateTask(Function2<? super Boolean, ? super Boolean, Unit> notifier, BaseVideoRoomMember member,
            Continuation<? super NotifyAudioStateTask> continuation) {
        super(1, (Continuation) continuation);
        this.notifier = (Function2<Boolean, Boolean, Unit>) notifier;
        this.member = member;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // The copy keeps the same listener and member and uses only the new continuation.
        return (Continuation<Unit>) (Continuation) new NotifyAudioStateTask(notifier, member, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        NotifyAudioStateTask task = (NotifyAudioStateTask) (Object) create((Continuation) o);
        Unit unit = Unit.INSTANCE;
        // Because the result passed in is Unit, throwOnFailure never throws here, and the listener
        // runs synchronously on the invoking thread.
        task.invokeSuspend(unit);
        return unit;
    }
}
