/*
 * Coroutine body that reports an AudioBridge failure to the bridge's listener as a
 * StreamConnectError passed to onDataChannel. The bridge and the throwable are captured in the
 * constructor. create copies them into a fresh instance, and invoke runs that copy with Unit, so
 * each start works on its own object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.showtime.conference.media.audiobridge.AudioBridge$onError$1", f = "AudioBridge.kt", l = {}, m = "invokeSuspend")
public final class AudioBridgeErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioBridge this$0;
    public final Throwable t;

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failed result, throwOnFailure rethrows it and the
        // listener is never called.
        ResultKt.throwOnFailure(obj);
        AudioBridgeListener listener = this.this$0.audioBridgeListener;
        // The listener is read once into a local. When none is set, the error is dropped and the
        // body still finishes with Unit.
        if (listener != null) {
            Throwable cause;
            // The error carries the throwable's message and, only when a cause exists, the
            // cause's message. Otherwise that slot is null.
            listener.onDataChannel(new StreamConnectError(this.t.getMessage(), (cause = this.t.getCause()) != null ? cause.getMessage() : null));
        }
        return Unit.INSTANCE;
    }

    public AudioBridgeErrorAction(AudioBridge audioBridge, Throwable th, Continuation<? super AudioBridgeErrorAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = audioBridge;
        this.t = th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AudioBridgeErrorAction(this.this$0, this.t, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are cast to CoroutineScope and Continuation, so other types raise
        // ClassCastException. The copy's own return value is ignored and Unit is returned.
        AudioBridgeErrorAction aVar = (AudioBridgeErrorAction) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        aVar.invokeSuspend(unit);
        return unit;
    }
}
