/*
 * Keeps one conference member's audio flags in step with a server-side audio bridge. requestAccess
 * asks the server to turn audio on and registerCallbacks asks it to turn audio off. Each first
 * checks canSendAudio, which needs positive ids from setMemberIds and a connected
 * AudioBridgeOutput, then calls sendAudioProperty. sendAudioProperty builds an
 * AUDIO_PROPERTY_CHANGE request and hands the reply to a callback, which copies audio and
 * publisherAudio from the returned AudioVideoState and runs the caller's success or error callback
 * on the main thread. Every path that changes the flags ends in notifyAudioState, which passes
 * them to the listener and, when bridgeEnabled is set, to the output.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.util.Log;

public final class AudioBridgeMember implements SessionCallbacks {
    public final AudioBridgeOutput audioBridgeOutput;
    public final ConferenceMediator mediator;
    public Function2<? super Boolean, ? super Boolean, Unit> audioStateListener;
    /**
     * Starts at -1. canSendAudio refuses any value at or below 0, so no request goes out until
     * setMemberIds has stored valid ids.
     */
    public long memberUserId;
    public long streamId;
    /**
     * audioEnabled and publisherAudio both start true. Only server replies or ResetStateCallback
     * overwrite them, and notifyAudioState always reports them as a pair.
     */
    public boolean audioEnabled;
    public boolean publisherAudio;
    /**
     * Starts false. When true, requestAccess calls requestUnmute first, and notifyAudioState
     * forwards the combined flags to audioBridgeOutput.
     */
    public boolean bridgeEnabled;

    public AudioBridgeMember(ConferenceMediator mediator, AudioBridgeOutput audioBridgeOutput) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(audioBridgeOutput, "audioBridgeOutput");
        this.mediator = mediator;
        this.audioBridgeOutput = audioBridgeOutput;
        this.memberUserId = -1L;
        this.streamId = -1L;
        this.audioEnabled = true;
        this.publisherAudio = true;
    }

    /**
     * Turns a request failure into the caller's error callback, run on the main thread. The
     * ErrorCode is only checked for null and is otherwise dropped. A null callback makes the
     * failure silent.
     */
    public final class AudioErrorListener implements ErrorListener {
        public final Function0<Unit> errorCallback;

        public AudioErrorListener(Function0 errorCallback) {
            this.errorCallback = errorCallback;
        }

        @Override
        public final void onError(ErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            Function0<Unit> errorCb = this.errorCallback;
            if (errorCb != null) {
                CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(errorCb));
            }
        }
    }

    @Override
    public final void requestAccess(Function0<Unit> error, Function0<Unit> success) {
        // Handed to requestUnmute. When invoked, it forces both flags on without asking the
        // server, posts success and notifies listeners.
        final class ResetStateCallback extends Lambda implements Function0 {
            ResetStateCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                AudioBridgeMember.this.audioEnabled = true;
                AudioBridgeMember.this.publisherAudio = true;
                Function0<Unit> successCb = success;
                if (successCb != null) {
                    CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(successCb));
                }
                AudioBridgeMember.this.notifyAudioState();
                return Unit.INSTANCE;
            }
        }
        // With bridgeEnabled false, requestUnmute is never called. With it true, a false return
        // ends the method here with no callback run, while a true return goes on to the server
        // request below.
        if (this.bridgeEnabled && !audioBridgeOutput.requestUnmute(new ResetStateCallback())) {
            return;
        }
        // Without ids or a connection, error is posted at once and neither flag changes.
        if (canSendAudio()) {
            final class AudioStateCallback extends Lambda implements Function1 {
                AudioStateCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    AudioVideoState it = (AudioVideoState) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    AudioBridgeMember.this.audioEnabled = it.audio;
                    AudioBridgeMember.this.publisherAudio = it.publisherAudio;
                    // The reply decides the outcome, not the request: a reply with audio false
                    // still fails the unmute.
                    if (AudioBridgeMember.this.audioEnabled) {
                        Function0<Unit> successCb = success;
                        if (successCb != null) {
                            CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(successCb));
                        }
                    } else {
                        Function0<Unit> errorCb = error;
                        if (errorCb != null) {
                            CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(errorCb));
                        }
                    }
                    AudioBridgeMember.this.notifyAudioState();
                    return Unit.INSTANCE;
                }
            }
            this.sendAudioProperty(true, error, new AudioStateCallback());
        } else {
            Function0<Unit> errorCb = error;
            if (errorCb != null) {
                CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(errorCb));
            }
        }
    }

    @Override
    public final void registerCallbacks(Function0<Unit> error, Function0<Unit> success) {
        final class MuteStateCallback extends Lambda implements Function1 {
            MuteStateCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AudioVideoState it = (AudioVideoState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AudioBridgeMember.this.audioEnabled = it.audio;
                AudioBridgeMember.this.publisherAudio = it.publisherAudio;
                // Here the outcome is reversed: success means the reply left audio off, and error
                // means audio is still on.
                if (!AudioBridgeMember.this.audioEnabled) {
                    Function0<Unit> successCb = success;
                    if (successCb != null) {
                        CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(successCb));
                    }
                } else {
                    Function0<Unit> errorCb = error;
                    if (errorCb != null) {
                        CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(errorCb));
                    }
                }
                AudioBridgeMember.this.notifyAudioState();
                return Unit.INSTANCE;
            }
        }
        if (canSendAudio()) {
            // False asks the server to turn audio off, and MuteStateCallback handles the reply.
            this.sendAudioProperty(false, error, new MuteStateCallback());
        } else {
            Function0<Unit> errorCb = error;
            if (errorCb != null) {
                CommonExtensionsKt.runOnMain(new ErrorCallbackAdapter(errorCb));
            }
        }
    }

    @Override
    public final void setStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        // Replaces any earlier listener. A null listener is accepted and stops notifyAudioState
        // from posting. The new listener is only logged here, not called.
        this.audioStateListener = listener;
        LogConfig.Companion companion = LogConfig.Companion;
        boolean infoEnabled = LogConfig.infoEnabled;
        Object logPrefix = this.getLogTag();
        if (LogConfig.enabled && infoEnabled) {
            // With memberUserId 42 the tag reads AudioBridgeMember-AudioBridgeMember-42, because
            // getLogTag already carries the class prefix.
            Log.i(AudioBridgeMember.class.getSimpleName() + "-"
                    + String.valueOf(logPrefix == null ? Integer.valueOf(System.identityHashCode(this)) : logPrefix),
                    "audioStateListener :: audio=" + this.audioEnabled + ", publisherAudio=" + this.publisherAudio + ", " + this.audioStateListener);
            LogConfig.Companion companion1 = LogConfig.Companion;
        }
    }

    @Override
    public final long getTimestamp() {
        // Reports memberUserId, so this is -1 until ids are set.
        return this.memberUserId;
    }

    @Override
    public final boolean isActive() {
        // Follows publisherAudio only, not audioEnabled.
        return this.publisherAudio;
    }

    public final void setMemberIds(long memberUserId, long streamId) {
        // Both fields are assigned before the check. An invalid pair such as (5, 0) is therefore
        // stored and then IllegalStateException is thrown, and canSendAudio returns false
        // afterwards.
        this.memberUserId = memberUserId;
        this.streamId = streamId;
        boolean valid = memberUserId > 0L && streamId > 0L;
        if (!valid) {
            throw new IllegalStateException("Invalid memberUserId or streamId set in AudioBridgeMember.".toString());
        }
    }

    public final String getLogTag() {
        return Intrinsics.stringPlus("AudioBridgeMember-", this.memberUserId);
    }

    public final boolean canSendAudio() {
        // All three conditions must hold. For example, ids 7 and 3 with a disconnected output give
        // false.
        return this.memberUserId > 0L && this.streamId > 0L && this.audioBridgeOutput.isConnected();
    }

    /**
     * Builds the request from the current ids, bridgeEnabled and the output's two ids, then gives
     * it to a MediaApiCall. The reply reaches response through PropertyChangeSender, which sends
     * the message on the transaction's channel. Failures reach error on the main thread through
     * RequestErrorCallback and AudioErrorListener. Fields are read when this runs, so a later
     * setMemberIds does not change a request already built.
     */
    public final void sendAudioProperty(boolean enable, Function0<Unit> error, Function1<? super AudioVideoState, Unit> response) {
        ConferenceMediator mediator = this.mediator;
        long janusId = audioBridgeOutput.getJanusId();
        long originalSubscriberId = audioBridgeOutput.getSubscriberId();
        String logTag = getLogTag();
        AudioErrorListener errorListener = new AudioErrorListener(error);
        PropertyChangeSender sender = new PropertyChangeSender(response);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(logTag, "apiLogTag");
        Long subscriberId = originalSubscriberId;
        ApiLogInfo action = new ApiLogInfo("AUDIOBRIDGE", "AUDIO_PROPERTY_CHANGE", subscriberId);
        MediatorConfig config = mediator.getConfig();
        long userId = memberUserId;
        long stream = streamId;
        boolean bridge = bridgeEnabled;
        String serverUrl = config.server.getBaseUrl();
        String roomId = config.session.getId();
        ApiName event = new ApiName("AUDIO_PROPERTY_CHANGE");
        ApiHeader connectionInfo = new ApiHeader(event, null);
        ApiSource streamInfo = new ApiSource("audio_property_stream", "SERVER");
        ApiContext streamInfoContainer = new ApiContext(streamInfo);
        Long janus = janusId;
        Long subscriber = originalSubscriberId;
        // A fresh random number per request; the server echoes it.
        int version = kotlin.random.Random.Default.nextInt(1, Integer.MAX_VALUE);
        // The user id goes into the payload as text, while the stream id stays numeric.
        String userIdText = String.valueOf(userId);
        AudioPropertyPayload payload = new AudioPropertyPayload(enable, stream, bridge, version, userIdText);
        VideoRoomRequest body = new VideoRoomRequest(janus, subscriber, payload);
        VideoRoomMessage requestPayload = new VideoRoomMessage(connectionInfo, streamInfoContainer, body, "AUDIOBRIDGE");
        RequestPayload envelope = new RequestPayload(null, requestPayload);
        MediaRequestBody message = new MediaRequestBody(serverUrl, roomId, envelope, new RequestOptions(RequestOptions.API_VERSION));
        // The URL takes two arguments: the session id first, the user id second.
        String description = VideoRoomSubscriberSupportKt.mediaConnectionUrl(mediator.getConfig());
        String[] headers = HeaderUtils.buildHeaders(mediator.getConfig());
        SignalingClient connection = mediator.getSocket();
        ApiLogger integration = mediator.getApiLogger();
        RequestErrorCallback errorSupplier = new RequestErrorCallback(errorListener);
        // The constructed call is not kept, so nothing here can later inspect or cancel it.
        new MediaApiCall(action, description, headers, message, connection, null, false, logTag, integration, errorSupplier, null, sender);
    }

    public final void notifyAudioState() {
        Function2<? super Boolean, ? super Boolean, Unit> listener = this.audioStateListener;
        // With no listener set, only the bridge step below runs.
        boolean canCallListener = listener != null;
        if (canCallListener) {
            LogConfig.Companion companion = LogConfig.Companion;
            boolean infoEnabled = LogConfig.infoEnabled;
            Object logPrefix = getLogTag();
            if (LogConfig.enabled && infoEnabled) {
                Log.i(AudioBridgeMember.class.getSimpleName() + "-"
                        + String.valueOf(logPrefix == null ? Integer.valueOf(System.identityHashCode(this)) : logPrefix),
                        "notifyAudioState :: " + this.audioStateListener);
                LogConfig.Companion companion1 = LogConfig.Companion;
            }
            // The coroutine reads audioEnabled and publisherAudio when it runs on main, not at
            // this point, so the listener sees any change made in between.
            CommonExtensionsKt.runOnMain(new NotifyAudioStateCoroutine(listener, this, null));
        }
        if (this.bridgeEnabled) {
            // The output gets audio only if both flags hold; for example, audio true with
            // publisherAudio false sends false. This call runs on the calling thread, not through
            // runOnMain.
            boolean audioOn = this.audioEnabled && this.publisherAudio;
            this.audioBridgeOutput.setAudioEnabled(audioOn);
        }
    }
}
