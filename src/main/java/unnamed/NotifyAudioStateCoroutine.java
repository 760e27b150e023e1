package unnamed;

/**
 * Delivers the member's flags to the listener as (audioEnabled, publisherAudio).
 */
@r01(
        c = "com.zoho.showtime.conference.media.audiobridge.AudioBridgeMember$notifyAudioState$1$2",
        f = "AudioBridgeMember.kt",
        l = {},
        m = "invokeSuspend"
)
public final class NotifyAudioStateCoroutine extends cb6 implements db2 {
    public final rb2<Boolean, Boolean, nx6> listener;

    public final AudioBridgeMember member;

    public NotifyAudioStateCoroutine(rb2<? super Boolean, ? super Boolean, nx6> listener, AudioBridgeMember member, qr0<? super NotifyAudioStateCoroutine> completion) {
        super(1, (qr0) completion);
        this.listener = (rb2<Boolean, Boolean, nx6>) listener;
        this.member = member;
    }

    @Override
    public final qr0<nx6> create(qr0<?> completion) {
        return (qr0<nx6>) (qr0) new NotifyAudioStateCoroutine(this.listener, this.member, (qr0) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Builds a fresh copy and runs its body straight through; nothing here suspends.
        NotifyAudioStateCoroutine coroutine = (NotifyAudioStateCoroutine) (Object) this.create((qr0) completion);
        nx6 unit = nx6.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tl8.y(result);
        // Flags are read when this runs, not when the coroutine was created.
        this.listener.invoke(this.member.audioEnabled, this.member.publisherAudio);
        return nx6.a;
    }
}
