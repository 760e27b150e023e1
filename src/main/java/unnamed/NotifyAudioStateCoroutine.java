/*
 * Calls an audio state listener with a member's current audioEnabled and publisherAudio flags. It
 * is wrapped as a one-step suspend lambda so that notifyAudioState can post it through runOnMain.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.zoho.showtime.conference.media.audiobridge.AudioBridgeMember$notifyAudioState$1$2",
        f = "AudioBridgeMember.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyAudioStateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // Always invoked with two arguments, in the order audioEnabled, then publisherAudio.
    public final Function2<Boolean, Boolean, Unit> listener;

    public final AudioBridgeMember member;

    public NotifyAudioStateCoroutine(Function2<? super Boolean, ? super Boolean, Unit> listener, AudioBridgeMember member, Continuation<? super NotifyAudioStateCoroutine> completion) {
        super(1, (Continuation) completion);
        this.listener = (Function2<Boolean, Boolean, Unit>) listener;
        this.member = member;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NotifyAudioStateCoroutine(this.listener, this.member, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Each call builds a fresh instance through create and runs its body directly. The
        // listener therefore runs synchronously on whatever thread calls invoke, and its return
        // value is discarded.
        NotifyAudioStateCoroutine coroutine = (NotifyAudioStateCoroutine) (Object) this.create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so this check never throws on that path.
        ResultKt.throwOnFailure(result);
        // The flags are read at this moment, not when the coroutine was created.
        this.listener.invoke(this.member.audioEnabled, this.member.publisherAudio);
        return Unit.INSTANCE;
    }
}
