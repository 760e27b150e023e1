/*
 * Coroutine body that reacts to each ChannelEvent from the session's channel state flow and
 * updates the owning ChannelSessionImpl. invoke makes a fresh copy through create, which stores
 * the event in newState, and then runs invokeSuspend on that copy. Every recognised event first
 * clears the session's disposables. After that, Closed tears the session down, Failure reports an
 * error once, and Open wires the event handler and ping stream before calling onOpened.
 * Initialized and Opening need nothing beyond the clear.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.rxkotlin.DisposableKt;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.zoho.showtime.conference.communication.CommunicationChannelImpl$observeChannelStateFlow$1", f = "CommunicationChannelImpl.kt", l = {}, m = "invokeSuspend")
public final class ChannelStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelSessionImpl owner;
    // Set by create before invokeSuspend reads it, so each instance handles exactly one event.
    public Object newState;

    public ChannelStateCollector(ChannelSessionImpl channelSessionImpl, Continuation<? super ChannelStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.owner = channelSessionImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelStateCollector) (Object) create((ChannelEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChannelStateCollector collector = new ChannelStateCollector(owner, (Continuation) continuation);
        collector.newState = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        ChannelEvent state = (ChannelEvent) this.newState;
        CommonExtensionsKt.debugLog(this.owner, new ChannelStateLogMessage(state));
        ChannelSessionImpl owner = this.owner;
        // Only mode ordinals 0 and 1 are accepted, and both lead to the same handling below; any
        // other ordinal raises NoWhenBranchMatchedException.
        int ordinal = owner.mode.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        ChannelEvent.Closed closed = ChannelEvent.Closed.INSTANCE;
        if (!Intrinsics.areEqual(state, closed) && !Intrinsics.areEqual(state, ChannelEvent.Initialized.INSTANCE)
                && !(state instanceof ChannelEvent.Failure) && !Intrinsics.areEqual(state, ChannelEvent.Opening.INSTANCE)
                && !Intrinsics.areEqual(state, ChannelEvent.Open.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        // clear disposes the current members, including the ping subscription added on the last
        // Open, but leaves the container itself undisposed and usable.
        owner.disposables.clear();
        if (Intrinsics.areEqual(state, closed)) {
            // isDisposed is true only when the container itself was disposed, which the clear
            // above does not do.
            if (!this.owner.disposables.isDisposed()) {
                ChannelSessionImpl session = this.owner;
                // Both this path and the Failure path set errorReported before calling onError, so
                // a deliberate close or an earlier report suppresses this message.
                if (!session.closing && !session.errorReported) {
                    session.errorReported = true;
                    session.callback.onError("Web socket connection closed.");
                }
            }
            // Cancelling the scope and disposing both subscriptions happen before onClosed, so the
            // callback runs after these are torn down.
            CoroutineScopeKt.cancel(this.owner.scope, null);
            Disposable connectionDisposable = this.owner.connectionDisposable;
            if (connectionDisposable != null) {
                connectionDisposable.dispose();
            }
            Disposable pingDisposable = this.owner.pingDisposable;
            if (pingDisposable != null) {
                pingDisposable.dispose();
            }
            this.owner.callback.onClosed();
        } else if (state instanceof ChannelEvent.Failure) {
            ChannelSessionImpl session = this.owner;
            if (session.errorReported) {
                return Unit.INSTANCE;
            }
            session.errorReported = true;
            session.callback.onError(((ChannelEvent.Failure) state).error.getMessage());
        } else if (Intrinsics.areEqual(state, ChannelEvent.Open.INSTANCE)) {
            this.owner.eventChannel().onComplete(this.owner.eventHandler);
            ChannelSessionImpl session = this.owner;
            boolean verbose = LogConfig.verbose;
            TransactionChannel channel = session.eventChannel();
            Subject<ChannelData> messages = session.messageSubject();
            Object value = session.pingEventSubjectLazy.getValue();
            Disposable disposable = channel.sendAndAwait(messages, (PublishSubject<ChannelData>) value, verbose, new PingErrorHandler(verbose));
            new PingDisposableSetter(session).invoke(disposable);
            // Adding it to disposables lets the clear at the next event dispose it.
            DisposableKt.addTo(disposable, session.disposables);
            this.owner.callback.onOpened();
        }
        return Unit.INSTANCE;
    }
}
