/*
 * Reacts to WebRTC SDP callbacks for one peer connection and reports each outcome to a
 * RemoteStreamRepository. Each callback only launches a coroutine in the given scope, and the
 * nested blocks do the work. A created description is stored in localDescription, may get an audio
 * bandwidth line, and is applied with setLocalDescription using this same object as observer, so
 * its set success comes back here. The set-success block uses localDescription to tell a local
 * apply from a remote one. It then reports an offer with changed transceivers for an initiator, or
 * creates and reports an answer otherwise, and clears localDescription afterwards.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class SdpObserverClient implements SdpObserver {
    public final String callableName;
    public final CoroutineScope coroutineScope;
    /**
     * Audio bitrate in bits per second for the next audio-bridge offer; only values above zero
     * take effect, and -1 means none.
     */
    public int bitrate;
    /**
     * Holds the description from the last create success until the matching set success; null
     * there means the apply that just finished was the remote description.
     */
    public SessionDescription localDescription;
    public final boolean initiator;
    public final RemoteStreamRepository webRtcConnectionOutput;
    public final PeerConnection peerConnection;
    public final PluginType pluginType;
    /**
     * Copied once from the mediator's media session; its ordinal decides how an initiator's offer
     * reports transceivers.
     */
    public final PeerConnection.SdpSemantics sdpSemantics;
    /**
     * TransceiverState entries from the previous offer, looked up by mid to flag which
     * transceivers changed their inactive state since then.
     */
    public final ArrayList transceiverStates;

    public SdpObserverClient(String callableName, boolean initiator, Mediator mediator, PluginType pluginType, PeerConnection peerConnection, RemoteStreamRepository webRtcConnectionOutput, CoroutineScope coroutineScope, ApiLogger monitorDataManager) {
        Intrinsics.checkNotNullParameter(callableName, "callableName");
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(pluginType, "pluginType");
        Intrinsics.checkNotNullParameter(webRtcConnectionOutput, "webRtcConnectionOutput");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(monitorDataManager, "monitorDataManager");
        this.callableName = callableName;
        this.initiator = initiator;
        this.pluginType = pluginType;
        this.peerConnection = peerConnection;
        this.webRtcConnectionOutput = webRtcConnectionOutput;
        this.coroutineScope = coroutineScope;
        this.sdpSemantics = mediator.getMediaSession().sdpSemantics;
        this.bitrate = -1;
        this.transceiverStates = new ArrayList();
    }

    /**
     * Puts both receive flags into the mandatory list as the string "true" or "false", so
     * receive=false asks for neither audio nor video; SetSuccessBlock calls it with true when
     * creating an answer.
     */
    public final MediaConstraints createOfferConstraints(boolean receive) {
        MediaConstraints mediaConstraints = new MediaConstraints();
        Collection collection = new ArrayList();
        collection.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", String.valueOf(receive)));
        collection.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(receive)));
        List<MediaConstraints.KeyValuePair> list = mediaConstraints.mandatory;
        Intrinsics.checkNotNullExpressionValue(list, "sdpConstraints.mandatory");
        list.addAll(collection);
        return mediaConstraints;
    }

    @Override
    public final void onCreateFailure(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Hands off to a coroutine so the logging and the error report run in coroutineScope
        // rather than inside the WebRTC callback; the other three callbacks hand off the same way.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateFailureBlock(error, null));
    }

    @Override
    public final void onCreateSuccess(SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateSuccessBlock(sdp, null));
    }

    @Override
    public final void onSetFailure(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetFailureBlock(error, null));
    }

    @Override
    public final void onSetSuccess() {
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetSuccessBlock(null));
    }

    /**
     * Its parameters do not match the constructor one for one: it takes a long but no Mediator or
     * ApiLogger.
     */
    public interface Factory {
        unnamed.SdpObserverClient create(String str, boolean z, PluginType pluginType, long j, PeerConnection peerConnection, RemoteStreamRepository remoteStreamRepository, CoroutineScope coroutineScope);
    }

    /**
     * Coroutine body for a failed create: logs the error and reports an SdpFailure with code 5,
     * the same code SetFailureBlock uses, passing the WebRTC error text along.
     */
    public final class CreateFailureBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final String error;

        public CreateFailureBlock(String error, Continuation continuation) {
            super(2, continuation);
            this.error = error;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new CreateFailureBlock(this.error, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
            return ((CreateFailureBlock) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if resumed with a failure result; the body has no suspension point, so it
            // runs straight through.
            ResultKt.throwOnFailure(obj);
            CommonExtensionsKt.errorLogNamed(SdpObserverClient.this, SdpObserverClient.this.callableName, () -> "onCreateFailure:: error=" + error);
            SdpObserverClient.this.webRtcConnectionOutput.onWebRtcError(new PeerConnectionError.SdpFailure(5, "Creating the session description failed.", this.error));
            return Unit.INSTANCE;
        }
    }

    public final class CreateSuccessBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final SessionDescription sdp;

        public CreateSuccessBlock(SessionDescription sdp, Continuation continuation) {
            super(2, continuation);
            this.sdp = sdp;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new CreateSuccessBlock(this.sdp, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
            return ((CreateSuccessBlock) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            CommonExtensionsKt.debugLogNamed(SdpObserverClient.this, SdpObserverClient.this.callableName, () -> "onCreateSuccess:: type=" + sdp.type + ", description=" + sdp.description);
            SessionDescription description = this.sdp;
            // Stored before any edit so that SetSuccessBlock later sees a non-null value and
            // treats the next set success as the local one.
            SdpObserverClient.this.localDescription = description;
            // Only an initiator on the audio bridge plugin gets its SDP rewritten; every other
            // case applies the description as created.
            if (SdpObserverClient.this.initiator && SdpObserverClient.this.pluginType == PluginType.AUDIOBRIDGE) {
                SessionDescription editedDescription = null;
                if (description != null) {
                    // With bitrate at its -1 default nothing is inserted, but bitrate is still
                    // reset below.
                    if (SdpObserverClient.this.bitrate > 0) {
                        // Integer division to kilobits per second: 64000 becomes 64, and 999
                        // becomes 0, which still writes b=AS:0.
                        int bitrateKbps = SdpObserverClient.this.bitrate / 1000;
                        // readLines splits on line breaks and drops them, so the lines are joined
                        // again with CRLF below.
                        List lines = CollectionsKt.toMutableList(TextStreamsKt.readLines(new StringReader(description.description)));
                        // Same list object as lines, so the insert below also changes what gets
                        // joined.
                        ArrayList arrayList = (ArrayList) lines;
                        Iterator iterator = arrayList.iterator();
                        // i is the index of the line just read; it becomes -1 when the loop runs
                        // out without a match.
                        int i = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                i = -1;
                                break;
                            }
                            // Matches the first audio media line ("m=audio"; under unified plan
                            // the mids are numbers), case-sensitive; with no such line the
                            // description stays unchanged.
                            if (StringsKt.startsWith((String) iterator.next(), "m=audio", false)) {
                                break;
                            }
                            i++;
                        }
                        if (i != -1) {
                            // Limit the audio bandwidth right after the audio media section line
                            String bitrateLine = "b=AS:" + bitrateKbps;
                            // i + 1 places the bandwidth line directly after the media line.
                            arrayList.add(i + 1, bitrateLine);
                            // Adds a final CRLF because readLines dropped every terminator, the
                            // last one included; e.g. v=0, m=audio ..., c=IN ... become v=0,
                            // m=audio ..., b=AS:64, c=IN ..., each ending in CRLF.
                            String joined = String.join("\r\n", lines) + "\r\n";
                            // Keeps the original type and replaces only the text.
                            description = new SessionDescription(description.type, joined);
                        }
                    }
                    editedDescription = description;
                }
                SdpObserverClient.this.localDescription = editedDescription;
                // Resetting here makes the limit apply to this one offer only; a later offer needs
                // bitrate set again.
                SdpObserverClient.this.bitrate = -1;
            }
            CommonExtensionsKt.debugLogNamed(SdpObserverClient.this, SdpObserverClient.this.callableName, () -> {
                SessionDescription edited = SdpObserverClient.this.localDescription;
                String editedText = edited != null ? edited.description : null;
                return "onCreateSuccess:: type=" + sdp.type + ", editedDescription=" + editedText;
            });
            // Passing this as observer routes the outcome back into onSetSuccess or onSetFailure.
            SdpObserverClient.this.peerConnection.setLocalDescription(SdpObserverClient.this, SdpObserverClient.this.localDescription);
            return Unit.INSTANCE;
        }
    }

    /**
     * Works like CreateFailureBlock, but for a failed apply of a description, with its own message
     * text.
     */
    public final class SetFailureBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final String error;

        public SetFailureBlock(String error, Continuation continuation) {
            super(2, continuation);
            this.error = error;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new SetFailureBlock(this.error, continuation);
        }

        @Override
        public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
            return ((SetFailureBlock) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            CommonExtensionsKt.errorLogNamed(SdpObserverClient.this, SdpObserverClient.this.callableName, () -> "onSetFailure:: error=" + error);
            SdpObserverClient.this.webRtcConnectionOutput.onWebRtcError(new PeerConnectionError.SdpFailure(5, "Applying the session description failed.", this.error));
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles every set success reported to this observer; the stored localDescription decides
     * whether the local or the remote description was just applied.
     */
    public final class SetSuccessBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        public SetSuccessBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new SetSuccessBlock(continuation);
        }

        @Override
        public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
            return ((SetSuccessBlock) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            CommonExtensionsKt.infoLogNamed(SdpObserverClient.this, SdpObserverClient.this.callableName, () -> "onSetSuccess");
            // Non-null means CreateSuccessBlock stored a description that was just applied
            // locally; the copy read back from the connection is reported, not the stored one.
            if (SdpObserverClient.this.localDescription != null) {
                // Throws a NullPointerException if the connection's local description text is
                // null; the value is only checked, not used.
                Intrinsics.checkNotNullExpressionValue(SdpObserverClient.this.peerConnection.getLocalDescription().description, "peerConnection.localDescription.description");
                RemoteStreamRepository webRtcConnectionOutput = SdpObserverClient.this.webRtcConnectionOutput;
                SessionDescription localDescription = SdpObserverClient.this.peerConnection.getLocalDescription();
                Intrinsics.checkNotNullExpressionValue(localDescription, "peerConnection.localDescription");
                webRtcConnectionOutput.onSdpCreated(localDescription);
            } else {
                // Otherwise the remote description was just applied, and the same null check
                // guards its text before it is reported.
                Intrinsics.checkNotNullExpressionValue(SdpObserverClient.this.peerConnection.getRemoteDescription().description, "peerConnection.remoteDescription.description");
                RemoteStreamRepository webRtcConnectionOutput2 = SdpObserverClient.this.webRtcConnectionOutput;
                SessionDescription remoteDescription = SdpObserverClient.this.peerConnection.getRemoteDescription();
                Intrinsics.checkNotNullExpressionValue(remoteDescription, "peerConnection.remoteDescription");
                webRtcConnectionOutput2.onSdpSet(remoteDescription);
            }
            // For an initiator, a stored description is the offer; it is reported once here and
            // then cleared, so the later apply of the remote answer takes the remote branch above.
            if (SdpObserverClient.this.initiator) {
                SessionDescription sessionDescription = SdpObserverClient.this.localDescription;
                if (sessionDescription != null) {
                    // Audio-bridge offers carry no transceiver list.
                    if (SdpObserverClient.this.pluginType == PluginType.AUDIOBRIDGE) {
                        SdpObserverClient.this.webRtcConnectionOutput.onOfferCreated(sessionDescription, Collections.emptyList());
                    } else {
                        // Ordinal 0 reports the offer with an empty list, ordinal 1 builds
                        // per-transceiver state, and no other ordinal reaches onOfferCreated.
                        int ordinal = SdpObserverClient.this.sdpSemantics.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                SdpObserverClient sdpObserverClient = SdpObserverClient.this;
                                CommonExtensionsKt.debugLogNamed(sdpObserverClient, sdpObserverClient.callableName, () -> "onSetSuccess:: transceivers=" + sdpObserverClient.peerConnection.getTransceivers());
                                ArrayList arrayList = new ArrayList();
                                Iterable transceivers = SdpObserverClient.this.peerConnection.getTransceivers();
                                Intrinsics.checkNotNullExpressionValue(transceivers, "peerConnection.transceivers");
                                Iterator iterator = transceivers.iterator();
                                while (iterator.hasNext()) {
                                    RtpTransceiver rtpTransceiver = (RtpTransceiver) iterator.next();
                                    Intrinsics.checkNotNullExpressionValue(rtpTransceiver, "rtpTransceiver");
                                    // Only the INACTIVE direction counts as inactive; every other
                                    // direction counts as active.
                                    boolean inactive = rtpTransceiver.getDirection() == RtpTransceiver.RtpTransceiverDirection.INACTIVE;
                                    RtpSender sender = rtpTransceiver.getSender();
                                    Intrinsics.checkNotNullExpressionValue(sender, "rtpTransceiver.sender");
                                    List streamIds = sender.getStreams();
                                    // Stream kind from the sender's stream ids: the audio or
                                    // camera id list gives 1, the screen id list gives 2, and
                                    // anything else stays -1; the lists must match in content and
                                    // order.
                                    int streamKind = -1;
                                    if (Intrinsics.areEqual(streamIds, LocalPeerConnectionImpl.audioStreamIds) || Intrinsics.areEqual(streamIds, LocalPeerConnectionImpl.cameraStreamIds)) {
                                        streamKind = 1;
                                    } else if (Intrinsics.areEqual(streamIds, LocalPeerConnectionImpl.screenStreamIds)) {
                                        streamKind = 2;
                                    }
                                    String mid = rtpTransceiver.getMid();
                                    // Throws a NullPointerException if the transceiver has no mid.
                                    Intrinsics.checkNotNullExpressionValue(mid, "rtpTransceiver.mid");
                                    // Finds the previous offer's state with the same mid; the
                                    // first match wins.
                                    Iterator iterator2 = SdpObserverClient.this.transceiverStates.iterator();
                                    Object next = null;
                                    while (true) {
                                        if (!iterator2.hasNext()) {
                                            break;
                                        }
                                        Object candidate = iterator2.next();
                                        if (Intrinsics.areEqual(((TransceiverState) candidate).mid, mid)) {
                                            next = candidate;
                                            break;
                                        }
                                    }
                                    TransceiverState transceiverState = (TransceiverState) next;
                                    // A transceiver counts as changed when it is new since the
                                    // last offer or its inactive flag flipped, so on the first
                                    // offer every transceiver is changed; e.g. if mids 0 and 1
                                    // were active and 1 is now inactive, only 1 is reported.
                                    boolean unchanged = false;
                                    if (transceiverState != null && transceiverState.inactive == inactive) {
                                        unchanged = true;
                                    }
                                    boolean changed = !unchanged;
                                    // The stream kind is serialized with the default Json settings
                                    // and kept with the state as stringData.
                                    StreamTypeMessage streamTypeMessage = new StreamTypeMessage(streamKind);
                                    Json json = Json.Default;
                                    Objects.requireNonNull(json);
                                    String stringData = json.encodeToString(StreamTypeMessage.Companion.serializer(), streamTypeMessage);
                                    String mid2 = rtpTransceiver.getMid();
                                    Intrinsics.checkNotNullExpressionValue(mid2, "rtpTransceiver.mid");
                                    arrayList.add(new TransceiverState(mid2, inactive, streamKind, changed, stringData));
                                }
                                // The whole list is replaced, so states of transceivers gone since
                                // the last offer are dropped and never compared again.
                                SdpObserverClient.this.transceiverStates.clear();
                                SdpObserverClient.this.transceiverStates.addAll(arrayList);
                                SdpObserverClient sdpObserverClient2 = SdpObserverClient.this;
                                CommonExtensionsKt.debugLogNamed(sdpObserverClient2, sdpObserverClient2.callableName, () -> "onSetSuccess:: transceiverStates=" + arrayList);
                                // Only changed states reach onOfferCreated; unchanged ones stay in
                                // transceiverStates for the next comparison.
                                ArrayList arrayList2 = new ArrayList();
                                for (Object state : arrayList) {
                                    if (((TransceiverState) state).changed) {
                                        arrayList2.add(state);
                                    }
                                }
                                SdpObserverClient sdpObserverClient3 = SdpObserverClient.this;
                                CommonExtensionsKt.debugLogNamed(sdpObserverClient3, sdpObserverClient3.callableName, () -> "onSetSuccess:: changedTransceivers=" + arrayList2);
                                SdpObserverClient.this.webRtcConnectionOutput.onOfferCreated(sessionDescription, arrayList2);
                            }
                        } else {
                            SdpObserverClient.this.webRtcConnectionOutput.onOfferCreated(sessionDescription, Collections.emptyList());
                        }
                    }
                }
                // Cleared whatever was reported, so the next set success is read as a remote
                // apply.
                SdpObserverClient.this.localDescription = null;
            } else {
                SessionDescription sessionDescription2 = SdpObserverClient.this.localDescription;
                // Non-initiator with nothing stored means the remote offer was just applied, so an
                // answer is created with receiving on; it returns through CreateSuccessBlock, is
                // applied locally, and the next pass here reports it via onLocalAnswer.
                if (sessionDescription2 == null) {
                    SdpObserverClient.this.peerConnection.createAnswer(SdpObserverClient.this, SdpObserverClient.this.createOfferConstraints(true));
                } else {
                    SdpObserverClient.this.webRtcConnectionOutput.onLocalAnswer(sessionDescription2);
                    // Cleared so that a further remote apply would again trigger an answer.
                    SdpObserverClient.this.localDescription = null;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
