/*
 * Kotlin coroutine body that tells the AudioBridge's listener about the captured DisconnectCause
 * and then starts a fresh connection on the bridge. create copies the two captured values into a
 * new instance, and invoke runs that copy straight to completion. invokeSuspend has no suspension
 * points, so it returns Unit in a single pass.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.showtime.conference.media.audiobridge.AudioBridge$restartAudioConference$1", f = "AudioBridge.kt", l = {}, m = "invokeSuspend")
public final class RestartAudioConferenceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioBridge $audioBridge;
    public final DisconnectCause $conferenceConfig;

    public RestartAudioConferenceContinuation(AudioBridge audioBridge, DisconnectCause conferenceConfig, Continuation<? super RestartAudioConferenceContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$audioBridge = audioBridge;
        this.$conferenceConfig = conferenceConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RestartAudioConferenceContinuation(this.$audioBridge, this.$conferenceConfig, (Continuation) continuation);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        RestartAudioConferenceContinuation continuation = (RestartAudioConferenceContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result from an earlier step is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        AudioBridgeListener audioBridgeListener = this.$audioBridge.audioBridgeListener;
        // A missing listener is skipped but initConnection still runs; when a listener exists, it
        // is always called before the new connection starts.
        if (audioBridgeListener != null) {
            audioBridgeListener.onTrack(this.$conferenceConfig);
        }
        AudioBridge.initConnection(this.$audioBridge);
        return Unit.INSTANCE;
    }
}
