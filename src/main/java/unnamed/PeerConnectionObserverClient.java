/*
 * Receives WebRTC peer connection callbacks and logs each one under callableName. Four callbacks
 * launch a coroutine in the supplied scope: connection state, ICE candidate, ICE connection state
 * and ICE gathering state. That coroutine logs the event and then passes it to the
 * RemoteStreamRepository, and a failed connection state also raises an error there. The other
 * eleven callbacks only log, each through a small Function0 that builds its text on invoke. The
 * launching callbacks return at once, and their work runs when the scope's dispatcher schedules
 * it.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public class PeerConnectionObserverClient implements PeerConnection.Observer {

    /**
     * Passed as the name to every log call from this observer and from its tasks.
     */
    public final String callableName;
    /**
     * Receives the four forwarded events and the failure error; only the coroutine tasks call it.
     */
    public final RemoteStreamRepository connectionOutput;
    /**
     * Owns every forwarding task; a task launched in a cancelled scope is cancelled before its
     * body runs, so that event is not forwarded.
     */
    public final CoroutineScope coroutineScope;

    public PeerConnectionObserverClient(String callableName,
                                        PluginType pluginType,
                                        RemoteStreamRepository webRtcConnectionOutput,
                                        CoroutineScope coroutineScope,
                                        ApiLogger monitorDataManager) {
        this.callableName = callableName;
        this.connectionOutput = webRtcConnectionOutput;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public void onAddStream(MediaStream stream) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new OnAddStreamLog(stream));
    }

    @Override
    public final void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new OnAddTrackLog(receiver, mediaStreams));
    }

    @Override
    public final void onConnectionChange(final PeerConnection.PeerConnectionState newState) {
        // Hands the state to a new coroutine instead of handling it here, so the callback does not
        // wait on logging or the repository; CoroutineStart.DEFAULT schedules it on the scope's
        // dispatcher.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionChangeTask(newState, null));
    }

    @Override
    public final void onDataChannel(DataChannel dataChannel) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new DataChannelLog(dataChannel));
    }

    @Override
    public final void onIceCandidate(final IceCandidate candidate) {
        // Each candidate gets its own coroutine and is forwarded to the repository unchanged.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IceCandidateTask(candidate, null));
    }

    @Override
    public final void onIceCandidatesRemoved(IceCandidate[] candidates) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new IceCandidatesRemovedLog(candidates));
    }

    @Override
    public final void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
        // Same hand-off as onConnectionChange, but for ICE connection state, with no error path.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IceConnectionChangeTask(newState, null));
    }

    @Override
    public final void onIceConnectionReceivingChange(boolean receiving) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new IceReceivingChangeLog(receiving));
    }

    @Override
    public final void onIceGatheringChange(final PeerConnection.IceGatheringState newState) {
        // Same hand-off for the ICE gathering state, which is forwarded as it arrives.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IceGatheringChangeTask(newState, null));
    }

    @Override
    public final void onRemoveStream(MediaStream stream) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new RemoveStreamLog(stream));
    }

    @Override
    public final void onRenegotiationNeeded() {
        // Logged at info level, unlike the other log-only callbacks, and reuses the single shared
        // message object because it carries no state.
        CommonExtensionsKt.infoLogNamed(this, callableName, RenegotiationNeededLog.INSTANCE);
    }

    @Override
    public final void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new CandidatePairChangedLog(event));
    }

    @Override
    public final void onSignalingChange(PeerConnection.SignalingState newState) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new SignalingChangeLog(newState));
    }

    @Override
    public final void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState newState) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new StandardizedIceChangeLog(newState));
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        CommonExtensionsKt.debugLogNamed(this, callableName, new TrackLog(transceiver));
    }

    /**
     * Coroutine body launched for each connection-state event: it logs the state, forwards it, and
     * on FAILED also reports an error.
     */
    @DebugMetadata(c = "com.zoho.showtime.conference.apprtc.PeerConnectionObserverClient$onConnectionChange$1", f = "PeerConnectionObserverClient.kt", l = {}, m = "invokeSuspend")
    final class ConnectionChangeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // The only data the body needs; create copies it into each new instance.
        private final PeerConnection.PeerConnectionState newState;

        ConnectionChangeTask(PeerConnection.PeerConnectionState newState, Continuation<?> continuation) {
            super(2, (Continuation) continuation);
            this.newState = newState;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so
            // on that path it returns normally.
            ResultKt.throwOnFailure(obj);
            PeerConnectionObserverClient peerConnectionObserverClient = PeerConnectionObserverClient.this;
            String str = callableName;
            PeerConnection.PeerConnectionState peerConnectionState = newState;
            CommonExtensionsKt.debugLogNamed(peerConnectionObserverClient, str, new ConnectionChangeLog(peerConnectionState));

            newState.name();

            // The state reaches the repository before any error, so a FAILED state is seen first
            // as a state change and then as an error.
            PeerConnectionObserverClient.this.connectionOutput.onConnectionChange(newState);
            PeerConnection.PeerConnectionState peerConnectionState2 = newState;
            // Only FAILED produces an error; every other state is passed through as a plain state
            // change.
            if (peerConnectionState2 == PeerConnection.PeerConnectionState.FAILED) {
                // The error code is the enum's ordinal, so reordering the enum constants would
                // change the reported code.
                PeerConnectionObserverClient.this.connectionOutput.onWebRtcError(new PeerConnectionError.Failure(peerConnectionState2.ordinal(),
                        "The peer connection failed.", "PeerConnectionState failed."));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Makes a fresh task bound to the given continuation and carrying the same captured
            // state; the value argument is not used.
            return (Continuation<Unit>) (Continuation) new ConnectionChangeTask(newState, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Runs the body directly with Unit instead of through a suspension; the body has no
            // suspension points, so it finishes before invoke returns.
            ConnectionChangeTask task = (ConnectionChangeTask) (Object) create(scope, (Continuation<?>) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }
    }

    /**
     * Coroutine body for one candidate: it logs the candidate and then passes it to the
     * repository's onIceCandidate.
     */
    @DebugMetadata(c = "com.zoho.showtime.conference.apprtc.PeerConnectionObserverClient$onIceCandidate$1", f = "PeerConnectionObserverClient.kt", l = {}, m = "invokeSuspend")
    final class IceCandidateTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final IceCandidate candidate;

        IceCandidateTask(IceCandidate candidate, Continuation<?> continuation) {
            super(2, (Continuation) continuation);
            this.candidate = candidate;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            PeerConnectionObserverClient peerConnectionObserverClient = PeerConnectionObserverClient.this;
            CommonExtensionsKt.debugLogNamed(peerConnectionObserverClient, callableName, new IceCandidateLog(candidate));
            candidate.toString();
            PeerConnectionObserverClient.this.connectionOutput.onIceCandidate(candidate);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Copies the captured candidate into a new task bound to the given continuation.
            return (Continuation<Unit>) (Continuation) new IceCandidateTask(candidate, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            IceCandidateTask task = (IceCandidateTask) (Object) create(scope, (Continuation<?>) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }
    }

    /**
     * Same shape as the connection-state task, but every ICE connection state, failed ones
     * included, is only forwarded and raises no error here.
     */
    @DebugMetadata(c = "com.zoho.showtime.conference.apprtc.PeerConnectionObserverClient$onIceConnectionChange$1", f = "PeerConnectionObserverClient.kt", l = {}, m = "invokeSuspend")
    final class IceConnectionChangeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final PeerConnection.IceConnectionState newState;

        IceConnectionChangeTask(PeerConnection.IceConnectionState newState, Continuation<?> continuation) {
            super(2, (Continuation) continuation);
            this.newState = newState;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            PeerConnectionObserverClient peerConnectionObserverClient = PeerConnectionObserverClient.this;
            CommonExtensionsKt.debugLogNamed(peerConnectionObserverClient, callableName, new IceConnectionChangeLog(newState));

            newState.name();

            // Forwarded after logging, so the log entry always precedes the repository's handling
            // of the same state.
            PeerConnectionObserverClient.this.connectionOutput.onIceConnectionChange(newState);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new IceConnectionChangeTask(newState, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            IceConnectionChangeTask task = (IceConnectionChangeTask) (Object) create(scope, (Continuation<?>) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }
    }

    /**
     * Logs and forwards the ICE gathering state; no state gets special handling.
     */
    @DebugMetadata(c = "com.zoho.showtime.conference.apprtc.PeerConnectionObserverClient$onIceGatheringChange$1", f = "PeerConnectionObserverClient.kt", l = {}, m = "invokeSuspend")
    final class IceGatheringChangeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final PeerConnection.IceGatheringState newState;

        IceGatheringChangeTask(PeerConnection.IceGatheringState newState, Continuation<?> continuation) {
            super(2, (Continuation) continuation);
            this.newState = newState;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            PeerConnectionObserverClient peerConnectionObserverClient = PeerConnectionObserverClient.this;
            CommonExtensionsKt.debugLogNamed(peerConnectionObserverClient, callableName, new IceGatheringChangeLog(newState));
            PeerConnectionObserverClient.this.connectionOutput.onIceGatheringChange(newState);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new IceGatheringChangeTask(newState, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            IceGatheringChangeTask task = (IceGatheringChangeTask) (Object) create(scope, (Continuation<?>) continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }
    }
}
