/*
 * Tracks one participant's audio and video in a video room and sends that participant's mute,
 * unmute and video on/off requests. State lives in public fields: the member's own audio/video,
 * the publisher's audio/video, the requested flags, a bitmask of flags, and handle and stream ids
 * that start at -1. Each toggle method first checks isReady and the matching requested flag, then
 * builds a property request. When the reply arrives, its handler copies the returned state into
 * the fields, calls the subclass hook, runs the success or failure callback on the main thread and
 * notifies the listener. setStreamId subscribes to the stream's events through the mediator, and
 * server-reported property changes go through the same update-hook-notify order.
 */
package unnamed;

import android.util.Log;

import java.util.regex.Pattern;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseVideoRoomMember implements MediaStream {
    /**
     * Bitmask changed only through addFlag and removeFlag. isReady requires bit 268435456 (1 <<
     * 28) and hasMediaFlag requires bit 2048 (1 << 11).
     */
    public int flags;
    public boolean marked;
    public Disposable statsSubscription;
    public Disposable streamSubscription;
    /**
     * Receives (audio, publisherAudio) on the main thread through NotifyAudioStateTask. When it is
     * null, only onAudioAvailabilityChanged runs.
     */
    public Function2<? super Boolean, ? super Boolean, Unit> audioStateNotifier;
    public Function2<? super Boolean, ? super Boolean, Unit> videoStateNotifier;
    /**
     * Last state for this member as reported by a property reply or stream event, not the state
     * that was requested.
     */
    public boolean audio;
    public boolean video;
    /**
     * Gate for muteAudio and unmuteAudio. While it is false, those calls skip the request and go
     * straight to onFailure.
     */
    public boolean audioRequested;
    public boolean videoRequested;
    /**
     * Set by updatePublisherState and by server replies. Audio counts as available only when both
     * audio and publisherAudio are true.
     */
    public boolean publisherAudio;
    public boolean publisherVideo;
    public boolean isPublisher;
    public Function0<Unit> audioCallback;
    public Function0<Unit> videoCallback;
    public final long sessionId;
    public final long memberUserId;
    public final MediaSource mediaSource;
    public final ConferenceMediator mediator;
    /**
     * Used as the log tag and passed as the request's apiLogTag.
     */
    public String memberTag;
    public boolean active;
    public long handleId;
    public long streamId;

    public BaseVideoRoomMember(long sessionId, long memberUserId, MediaSource mediaSource, ConferenceMediator mediator) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        this.sessionId = sessionId;
        this.memberUserId = memberUserId;
        this.mediaSource = mediaSource;
        this.mediator = mediator;
        this.memberTag = "l67";
        this.active = true;
        // The -1 value marks an unassigned id. isReady and the short form of toString both treat
        // any non-positive id as not ready.
        this.handleId = -1L;
        this.streamId = -1L;
        // Replaces the placeholder tag set above, so member 42 gets the tag "l67-42".
        this.memberTag = "l67-" + memberUserId;
    }

    /**
     * Shared by both video result handlers and StreamSubscribedHandler, so every path sets the two
     * video fields together.
     */
    public static final void applyVideoState(BaseVideoRoomMember member, VideoState state) {
        member.video = state.video;
        member.publisherVideo = state.publisherVideo;
    }

    /**
     * Builds an audio property request for this member's handle and hands it to the signaling
     * client through PropertyRequest. The payload carries the session, handle and stream ids,
     * isPublisher and the code from a new ZcConfig. onResult is wrapped in AudioStateCallback, and
     * onFailure goes through ErrorForwarder inside AudioErrorCallback. A request error therefore
     * runs onFailure on the main thread.
     */
    static void sendAudioProperty$default(BaseVideoRoomMember member, boolean enabled, boolean userInitiated,
            Function0 onFailure, Function1 onResult, int mask, Object unused) {
        ConferenceMediator mediator = member.mediator;
        String memberTag = member.memberTag;
        // ErrorForwarder accepts a null onFailure and then does nothing on error.
        BaseVideoRoomMember.ErrorForwarder errorForwarder = new BaseVideoRoomMember.ErrorForwarder(onFailure);
        AudioStateCallback stateCallback = new AudioStateCallback(onResult);
        // These checks run before anything is sent, so a null memberTag throws and no request is
        // built.
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(memberTag, "apiLogTag");
        Long handle = member.handleId;
        RequestTag requestTag = new RequestTag("VIDEOROOM", "AUDIO_PROPERTY_CHANGE", handle);
        MediatorConfig config = mediator.getConfig();
        long sessionId = member.sessionId;
        long handleId = member.handleId;
        long streamId = member.streamId;
        boolean isPublisher = member.isPublisher;
        // A new ZcConfig is made for each request. Its code goes into the payload value and the
        // object itself goes into ConnectionRequest.
        ZcConfig zcConfig = ZcConfig.create();
        String portalId = config.server.getBaseUrl();
        long userId = config.getUser().getId();
        EventType eventType = JanusEvent.AUDIO_PROPERTY_CHANGE;
        EventHeader header = new EventHeader(eventType, null);
        PropertySource source = new PropertySource("audio_property_stream", "SERVER");
        PropertyBody body = new PropertyBody(source);
        Object payloadCompanion = PropertyPayload.Companion;
        Long sessionIdValue = sessionId;
        Long handleIdValue = handleId;
        int code = zcConfig.code;
        AudioPropertyValue value = new AudioPropertyValue(enabled, streamId, isPublisher, code);
        PropertyPayload payload = new PropertyPayload(sessionIdValue, handleIdValue, value);
        PropertyMessage message = new PropertyMessage(header, body, payload, "VIDEOROOM");
        PropertyEnvelope envelope = new PropertyEnvelope(null, message);
        ConnectionRequest connectionRequest = new ConnectionRequest(portalId, userId, envelope, zcConfig);
        String template = mediator.getConfig().getString(com.studymetro.attendee.R.string.room_handle_user_media_connection);
        // String.format fills the resource template with the user id and then the room id, so the
        // template's placeholders must take them in that order.
        String description = String.format(template, mediator.getConfig().getUser().getId(), mediator.getConfig().getRoom().getId());
        String[] serverNames = HeaderUtils.buildHeaders(mediator.getConfig());
        SignalingClient signalingClient = mediator.getSocket();
        ApiLogger statusListener = mediator.getApiLogger();
        AudioErrorCallback errorCallback = new AudioErrorCallback(errorForwarder);
        new PropertyRequest(requestTag, description, serverNames, connectionRequest, signalingClient, null, false,
                memberTag, statusListener, errorCallback, null, stateCallback);
    }

    /**
     * Same construction as the audio variant, but it honours the mask. Bit 2 forces userInitiated
     * to false, bit 4 drops onFailure and bit 8 drops onResult. All callers in this class pass
     * mask 2.
     */
    static void sendVideoProperty$default(BaseVideoRoomMember member, boolean enabled, boolean userInitiated,
            Function0 onFailure, Function1 onResult, int mask, Object unused) {
        // For example, mask 2 gives byUser = false whatever the argument, while mask 0 with
        // userInitiated = true gives true.
        boolean byUser = (mask & 2) != 0 ? false : userInitiated;
        Function0 failureCallback = (mask & 4) != 0 ? null : onFailure;
        Function1 resultCallback = (mask & 8) != 0 ? null : onResult;
        ConferenceMediator mediator = member.mediator;
        String memberTag = member.memberTag;
        BaseVideoRoomMember.ErrorForwarder errorForwarder = new BaseVideoRoomMember.ErrorForwarder(failureCallback);
        VideoStateCallback stateCallback = new VideoStateCallback(resultCallback);
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(memberTag, "apiLogTag");
        Long handle = member.handleId;
        RequestTag requestTag = new RequestTag("VIDEOROOM", "VIDEO_PROPERTY_CHANGE", handle);
        MediatorConfig config = mediator.getConfig();
        long sessionId = member.sessionId;
        long handleId = member.handleId;
        long streamId = member.streamId;
        boolean isPublisher = member.isPublisher;
        ZcConfig zcConfig = ZcConfig.create();
        String portalId = config.server.getBaseUrl();
        long userId = config.getUser().getId();
        EventType eventType = JanusEvent.VIDEO_PROPERTY_CHANGE;
        EventHeader header = new EventHeader(eventType, null);
        // The source label is "USER" only when byUser survived the mask check above, otherwise it
        // is "SERVER".
        String origin = byUser ? "USER" : "SERVER";
        PropertySource source = new PropertySource("video_property_stream", origin);
        PropertyBody body = new PropertyBody(source);
        Object payloadCompanion = PropertyPayload.Companion;
        Long sessionIdValue = sessionId;
        Long handleIdValue = handleId;
        int code = zcConfig.code;
        VideoPropertyValue value = new VideoPropertyValue(enabled, streamId, isPublisher, code);
        PropertyPayload payload = new PropertyPayload(sessionIdValue, handleIdValue, value);
        PropertyMessage message = new PropertyMessage(header, body, payload, "VIDEOROOM");
        PropertyEnvelope envelope = new PropertyEnvelope(null, message);
        ConnectionRequest connectionRequest = new ConnectionRequest(portalId, userId, envelope, zcConfig);
        String template = mediator.getConfig().getString(com.studymetro.attendee.R.string.room_handle_user_media_connection);
        String description = String.format(template, mediator.getConfig().getUser().getId(), mediator.getConfig().getRoom().getId());
        String[] serverNames = HeaderUtils.buildHeaders(mediator.getConfig());
        SignalingClient signalingClient = mediator.getSocket();
        ApiLogger statusListener = mediator.getApiLogger();
        VideoErrorCallback errorCallback = new VideoErrorCallback(errorForwarder);
        new PropertyRequest(requestTag, description, serverNames, connectionRequest, signalingClient, null, false,
                memberTag, statusListener, errorCallback, null, stateCallback);
    }

    /**
     * All three ids must be positive and bit 1 << 28 must be set. A freshly built member fails on
     * handleId = -1 alone.
     */
    public final boolean isReady() {
        return memberUserId > 0L && handleId > 0L && streamId > 0L && hasFlag(268435456);
    }

    /**
     * Posts the listener call to the main thread, then calls onAudioAvailabilityChanged directly
     * on the calling thread whether or not a listener is set. The posted task reads audio and
     * publisherAudio when it runs, so it reports the values current at that moment.
     */
    public final void notifyAudioState() {
        LogConfig.Companion companion = LogConfig.Companion;
        boolean debug = LogConfig.debugMode;
        Object tag = memberTag;
        if (LogConfig.enabled && debug) {
            // The log tag is the class's simple name plus memberTag, or plus the identity hash
            // when the tag is null.
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "notifyAudioState :: " + audioStateNotifier);
            LogConfig.Companion companion1 = LogConfig.Companion;
        }
        // The field is read once into a local, so the null check and the posted task use the same
        // listener even if it is replaced meanwhile.
        Function2<? super Boolean, ? super Boolean, Unit> notifier = audioStateNotifier;
        if (notifier != null) {
            CommonExtensionsKt.runOnMain(new NotifyAudioStateTask(notifier, this, null));
        }
        // For example, audio = true with publisherAudio = false reports false.
        onAudioAvailabilityChanged(audio && publisherAudio);
    }

    /**
     * Same flow as notifyAudioState, except there is no availability hook for video.
     */
    public final void notifyVideoState() {
        LogConfig.Companion companion = LogConfig.Companion;
        boolean debug = LogConfig.debugMode;
        Object tag = memberTag;
        if (LogConfig.enabled && debug) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "notifyVideoState :: " + this.videoStateNotifier);
            LogConfig.Companion companion1 = LogConfig.Companion;
        }
        Function2<? super Boolean, ? super Boolean, Unit> notifier = this.videoStateNotifier;
        if (notifier != null) {
            CommonExtensionsKt.runOnMain(new NotifyVideoStateTask(notifier, this, null));
        }
    }

    /**
     * Always stores the id. Only a positive id replaces the event subscription: the old one is
     * disposed, a new one filtered to this stream's feed is created, and the new one is recorded
     * and registered with the mediator.
     */
    public final void setStreamId(long streamId) {
        this.streamId = streamId;
        // A zero or negative id leaves any existing subscription running.
        if (streamId > 0L) {
            Disposable subscription = streamSubscription;
            if (subscription != null) {
                // Disposing first stops events for the previous stream id from updating this
                // member.
                subscription.dispose();
            }
            // The three handlers gate events on active, apply property changes and forward errors
            // to onStreamError.
            Disposable newSubscription = CommonExtensionsKt.createPluginStream(
                    mediator.events().forFeed(String.valueOf(this.streamId)), PluginType.VIDEOROOM,
                    isPublisher, 3, this.streamId, new StreamDataHandler(this),
                    "BaseVideoRoomMember-StreamId-" + memberUserId,
                    new StreamSubscribedHandler(this), new StreamErrorHandler(this));
            // StreamDisposeHandler stores the new disposable in streamSubscription, which is what
            // the next call disposes.
            CommonExtensionsKt.withDisposable(newSubscription, new StreamDisposeHandler(this));
            CommonExtensionsKt.addTo(newSubscription, mediator);
        }
    }

    /**
     * Only stores the listener and does not call it, so a new listener hears nothing until the
     * next notifyVideoState. Passing null stops video notifications.
     */
    public final void setVideoStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        this.videoStateNotifier = listener;
        LogConfig.Companion companion = LogConfig.Companion;
        boolean debug = LogConfig.debugMode;
        Object tag = memberTag;
        if (LogConfig.enabled && debug) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "videoStateListener :: video=" + video + ", publisherVideo=" + publisherVideo + ", "
                            + this.videoStateNotifier);
            LogConfig.Companion companion1 = LogConfig.Companion;
        }
    }

    /**
     * Requires isReady and audioRequested, otherwise onFailure is posted to the main thread at
     * once. onFailure is also passed as the request's error callback. A failed request runs it
     * through ErrorForwarder, while a completed one runs onSuccess or onFailure depending on the
     * reply.
     */
    @Override
    public final void unmuteAudio(final Function0<Unit> onFailure, final Function0<Unit> onSuccess) {
        if (isReady() && audioRequested) {
            // Copies audio and publisherAudio from the reply, then calls onAudioPropertyChanged,
            // so the hook sees the updated fields.
            final class UnmuteResultHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    AudioVideoState state = (AudioVideoState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    BaseVideoRoomMember member = BaseVideoRoomMember.this;
                    member.audio = state.audio;
                    member.publisherAudio = state.publisherAudio;
                    BaseVideoRoomMember.this.onAudioPropertyChanged(state);
                    // Success is judged by the returned state, not by the request itself. A reply
                    // with audio = false runs onFailure even though the request completed.
                    if (BaseVideoRoomMember.this.audio) {
                        Function0<Unit> callback = onSuccess;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new UnmuteAudioFallback(callback));
                        }
                    } else {
                        Function0<Unit> callback = onFailure;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new UnmuteAudioFallback(callback));
                        }
                    }
                    // The listener is notified after either outcome.
                    BaseVideoRoomMember.this.notifyAudioState();
                    return Unit.INSTANCE;
                }

                public UnmuteResultHandler() {
                    super(1);
                }
            }
            // Mask 2 forces userInitiated to false.
            sendAudioProperty$default(this, true, false, onFailure, new UnmuteResultHandler(), 2, null);
        } else if (onFailure != null) {
            CommonExtensionsKt.runOnMain(new UnmuteAudioFallback(onFailure));
        }
    }

    @Override
    public final void muteAudio(final Function0<Unit> onFailure, final Function0<Unit> onSuccess) {
        if (isReady() && audioRequested) {
            final class MuteResultHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    AudioVideoState state = (AudioVideoState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    BaseVideoRoomMember member = BaseVideoRoomMember.this;
                    member.audio = state.audio;
                    member.publisherAudio = state.publisherAudio;
                    BaseVideoRoomMember.this.onAudioPropertyChanged(state);
                    // For example, a reply with audio = true means the server kept the audio on,
                    // so onFailure runs.
                    if (!BaseVideoRoomMember.this.audio) {
                        Function0<Unit> callback = onSuccess;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new MuteAudioFallback(callback));
                        }
                    } else {
                        Function0<Unit> callback = onFailure;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new MuteAudioFallback(callback));
                        }
                    }
                    BaseVideoRoomMember.this.notifyAudioState();
                    return Unit.INSTANCE;
                }

                public MuteResultHandler() {
                    super(1);
                }
            }
            // Sends enabled = false. The audio request always uses the "SERVER" source label.
            sendAudioProperty$default(this, false, false, onFailure, new MuteResultHandler(), 2, null);
        } else if (onFailure != null) {
            CommonExtensionsKt.runOnMain(new MuteAudioFallback(onFailure));
        }
    }

    @Override
    public final void turnOffVideo(final Function0<Unit> onFailure, final Function0<Unit> onSuccess) {
        if (isReady() && videoRequested) {
            final class TurnOffVideoResultHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    VideoState state = (VideoState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    // Updates video and publisherVideo before the hook runs and before the outcome
                    // check reads video.
                    BaseVideoRoomMember.applyVideoState(BaseVideoRoomMember.this, state);
                    BaseVideoRoomMember.this.onVideoPropertyChanged(state);
                    if (!BaseVideoRoomMember.this.video) {
                        Function0<Unit> callback = onSuccess;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new TurnOffVideoFallback(callback));
                        }
                    } else {
                        Function0<Unit> callback = onFailure;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new TurnOffVideoFallback(callback));
                        }
                    }
                    BaseVideoRoomMember.this.notifyVideoState();
                    return Unit.INSTANCE;
                }

                public TurnOffVideoResultHandler() {
                    super(1);
                }
            }
            // Mask 2 with userInitiated already false gives the source label "SERVER".
            sendVideoProperty$default(this, false, false, onFailure, new TurnOffVideoResultHandler(), 2, null);
        } else if (onFailure != null) {
            CommonExtensionsKt.runOnMain(new TurnOffVideoFallback(onFailure));
        }
    }

    @Override
    public final void turnOnVideo(final Function0<Unit> onFailure, final Function0<Unit> onSuccess) {
        if (isReady() && videoRequested) {
            final class TurnOnVideoResultHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    VideoState state = (VideoState) o;
                    Intrinsics.checkNotNullParameter(state, "it");
                    BaseVideoRoomMember.applyVideoState(BaseVideoRoomMember.this, state);
                    BaseVideoRoomMember.this.onVideoPropertyChanged(state);
                    // A reply with video = false runs onFailure even though the request completed.
                    if (BaseVideoRoomMember.this.video) {
                        Function0<Unit> callback = onSuccess;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new TurnOnVideoFallback(callback));
                        }
                    } else {
                        Function0<Unit> callback = onFailure;
                        if (callback != null) {
                            CommonExtensionsKt.runOnMain(new TurnOnVideoFallback(callback));
                        }
                    }
                    BaseVideoRoomMember.this.notifyVideoState();
                    return Unit.INSTANCE;
                }

                public TurnOnVideoResultHandler() {
                    super(1);
                }
            }
            sendVideoProperty$default(this, true, false, onFailure, new TurnOnVideoResultHandler(), 2, null);
        } else if (onFailure != null) {
            CommonExtensionsKt.runOnMain(new TurnOnVideoFallback(onFailure));
        }
    }

    /**
     * Only stores the listener and does not call it. Passing null leaves only the
     * onAudioAvailabilityChanged call in notifyAudioState.
     */
    public final void setAudioStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        audioStateNotifier = listener;
        LogConfig.Companion companion = LogConfig.Companion;
        boolean debug = LogConfig.debugMode;
        Object tag = memberTag;
        if (LogConfig.enabled && debug) {
            Log.i(getClass().getSimpleName() + "-"
                    + String.valueOf(tag == null ? Integer.valueOf(System.identityHashCode(this)) : tag),
                    "audioStateListener :: audio=" + audio + ", publisherAudio=" + publisherAudio + ", "
                            + audioStateNotifier);
            LogConfig.Companion companion1 = LogConfig.Companion;
        }
    }

    @Override
    public final String toString() {
        LogConfig.Companion companion = LogConfig.Companion;
        String result;
        if (LogConfig.debugMode) {
            long memberUserId = this.memberUserId;
            String memberTag = this.memberTag;
            long sessionId = this.sessionId;
            Function2<? super Boolean, ? super Boolean, Unit> audioStateNotifier = this.audioStateNotifier;
            Function2<? super Boolean, ? super Boolean, Unit> videoStateNotifier = this.videoStateNotifier;
            boolean audio = this.audio;
            boolean video = this.video;
            boolean audioRequested = this.audioRequested;
            boolean videoRequested = this.videoRequested;
            boolean publisherAudio = this.publisherAudio;
            boolean publisherVideo = this.publisherVideo;
            boolean isPublisher = this.isPublisher;
            long handleId = this.handleId;
            long streamId = this.streamId;
            StringBuilder builder = new StringBuilder();
            builder.append("BaseVideoRoomMember(memberUserId=");
            builder.append(memberUserId);
            builder.append(", memberTag='");
            builder.append(memberTag);
            builder.append("', sessionId=");
            builder.append(sessionId);
            builder.append(", audioStateNotifier=");
            builder.append(audioStateNotifier);
            builder.append(", videoStateNotifier=");
            builder.append(videoStateNotifier);
            builder.append(", audio=");
            builder.append(audio).append(", video=").append(video).append(", audioRequested=");
            builder.append(audioRequested).append(", videoRequested=").append(videoRequested).append(", publisherAudio=");
            builder.append(publisherAudio).append(", publisherVideo=").append(publisherVideo).append(", isPublisher=");
            String text = builder.append(isPublisher).append(", handleId=").append(handleId).append(", streamId=")
                    .append(streamId).append(")").toString();
            Intrinsics.checkNotNullParameter(text, "<this>");
            // Drop null fields, then any separator left before the closing parenthesis.
            Pattern nullFields = Pattern.compile("[A-Za-z0-9_]*=null[,\\s]*");
            Intrinsics.checkNotNullExpressionValue(nullFields, "compile(pattern)");
            // For example, "sessionId=5, audioStateNotifier=null, videoStateNotifier=null,
            // audio=true" becomes "sessionId=5, audio=true". A quoted memberTag of 'null' is kept,
            // because the pattern needs =null with no quote.
            String withoutNulls = nullFields.matcher(text).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(withoutNulls, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            Pattern trailingSeparator = Pattern.compile("(, *)(\\))");
            Intrinsics.checkNotNullExpressionValue(trailingSeparator, "compile(pattern)");
            result = trailingSeparator.matcher(withoutNulls).replaceAll("$2");
            Intrinsics.checkNotNullExpressionValue(result, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        } else {
            long memberUserId = this.memberUserId;
            // This check ignores the flags, so a member can print as valid while isReady is still
            // false.
            if (memberUserId > 0L && this.handleId > 0L && this.streamId > 0L) {
                MediaSource mediaSource = this.mediaSource;
                boolean audio = this.audio;
                boolean video = this.video;
                boolean publisherAudio = this.publisherAudio;
                boolean publisherVideo = this.publisherVideo;
                result = "VideoRoomStream(userId=" + memberUserId + ", mediaSource=" + mediaSource + ", audio=" + audio
                        + ", video=" + video + ", publisherAudio=" + publisherAudio + ", publisherVideo="
                        + publisherVideo + ")";
            } else {
                // For example, member 42 before its ids are set prints "Invalid
                // VideoRoomStream(42)".
                result = "Invalid VideoRoomStream(" + memberUserId + ")";
            }
        }
        return result;
    }

    /**
     * Writes each publisher flag and notifies only the listener whose value changed. Calling it
     * again with the same values notifies nothing, and audio is always handled before video.
     */
    public final void updatePublisherState(boolean publisherAudio, boolean publisherVideo) {
        boolean previousAudio = this.publisherAudio;
        this.publisherAudio = publisherAudio;
        int changed = 1;
        // For example, publisherAudio going from false to true calls notifyAudioState, which also
        // reports availability as audio && true.
        if ((previousAudio != publisherAudio ? 1 : 0) != 0) {
            notifyAudioState();
        }
        boolean previousVideo = this.publisherVideo;
        this.publisherVideo = publisherVideo;
        if ((previousVideo == publisherVideo ? 0 : changed) != 0) {
            notifyVideoState();
        }
    }

    /**
     * Called after audio and publisherAudio have been copied from a reply or stream event, and
     * before callbacks and listeners run.
     */
    public abstract void onAudioPropertyChanged(AudioVideoState state);

    /**
     * Receives failures of the stream-event subscription created in setStreamId.
     */
    public abstract void onStreamError(Throwable error);

    /**
     * Called on every notifyAudioState with audio && publisherAudio, on the calling thread rather
     * than posted to the main thread.
     */
    public abstract void onAudioAvailabilityChanged(boolean available);

    /**
     * Called after both video fields are updated and before callbacks and the video listener run.
     */
    public abstract void onVideoPropertyChanged(VideoState state);

    /**
     * Clears every bit set in flag. For example, flags 0b1010 with removeFlag(0b0010) leaves
     * 0b1000.
     */
    public final void removeFlag(int flag) {
        flags &= ~flag;
    }

    @Override
    public final long getMemberUserId() {
        return memberUserId;
    }

    @Override
    public final boolean getPublisherVideo() {
        return publisherVideo;
    }

    @Override
    public final boolean getPublisherAudio() {
        return publisherAudio;
    }

    @Override
    public final MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Sets every bit in flag and leaves the other bits untouched.
     */
    public final void addFlag(int flag) {
        flags = flag | flags;
    }

    public final long getHandleId() {
        return handleId;
    }

    public final boolean isMarked() {
        return marked;
    }

    /**
     * The one query here that subclasses may override. This class answers false.
     */
    public boolean isLocalMember() {
        return false;
    }

    /**
     * True only when all bits of flag are set. For example, flags 0b0110 gives false for 0b0011,
     * and hasFlag(0) is always true.
     */
    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public final boolean hasMediaFlag() {
        return hasFlag(2048);
    }

    /**
     * Error listener for property requests. The error code is checked for null but not otherwise
     * read, and every error becomes one main-thread run of the callback.
     */
    public static final class ErrorForwarder implements RequestErrorListener {
        public final Function0<Unit> callback;

        public ErrorForwarder(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public final void onError(ErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            Function0<Unit> action = callback;
            // A null callback means errors are dropped without any action.
            if (action != null) {
                CommonExtensionsKt.runOnMain(new ErrorFallback(action));
            }
        }
    }

    /** Lets the events of the member's stream through while the member is active. */
    public static final class StreamDataHandler implements Function0<Boolean> {
        public final BaseVideoRoomMember member;

        public StreamDataHandler(BaseVideoRoomMember member) {
            this.member = member;
        }

        @Override
        public final Boolean invoke() {
            // Reads the field on each call rather than capturing it, so a later change to active
            // applies to the existing subscription.
            return member.active;
        }
    }

    /**
     * Applies the audio and video property changes that the media server reports on the member's
     * stream, then tells the member and its listeners; other events are only logged.
     */
    public static final class StreamSubscribedHandler implements Function2<EventType, String, Unit> {
        public final BaseVideoRoomMember member;

        public StreamSubscribedHandler(BaseVideoRoomMember member) {
            this.member = member;
        }

        @Override
        public final Unit invoke(EventType event, String payload) {
            // Events are compared by identity. Both property events follow the update-fields,
            // hook, notify order of the result handlers, and a payload that fails to decode throws
            // out of invoke before any field changes.
            if (event == JanusEvent.AUDIO_PROPERTY_CHANGE) {
                AudioVideoState state = JsonProvider.INSTANCE.getJson().decodeFromString(AudioVideoState.serializer(), payload);
                member.audio = state.audio;
                member.publisherAudio = state.publisherAudio;
                member.onAudioPropertyChanged(state);
                member.notifyAudioState();
            } else if (event == JanusEvent.VIDEO_PROPERTY_CHANGE) {
                VideoState state = JsonProvider.INSTANCE.getJson().decodeFromString(VideoState.serializer(), payload);
                applyVideoState(member, state);
                member.onVideoPropertyChanged(state);
                member.notifyVideoState();
            } else if (LogConfig.enabled && LogConfig.debugMode) {
                Log.i(member.memberTag, "stream event not handled :: " + event + " :: " + payload);
            }
            return Unit.INSTANCE;
        }
    }

    /** Hands a failure of the member's stream events to the member. */
    public static final class StreamErrorHandler implements Function1<Throwable, Unit> {
        public final BaseVideoRoomMember member;

        public StreamErrorHandler(BaseVideoRoomMember member) {
            this.member = member;
        }

        @Override
        public final Unit invoke(Throwable error) {
            // Errors are passed on unchanged, and the subclass decides how to react.
            member.onStreamError(error);
            return Unit.INSTANCE;
        }
    }

    /** Keeps the subscription to the member's stream events, so a new stream id can replace it. */
    public static final class StreamDisposeHandler implements Function1<Disposable, Unit> {
        public final BaseVideoRoomMember member;

        public StreamDisposeHandler(BaseVideoRoomMember member) {
            this.member = member;
        }

        @Override
        public final Unit invoke(Disposable subscription) {
            // Called with the new subscription so setStreamId can dispose it when the stream id
            // changes.
            member.streamSubscription = subscription;
            return Unit.INSTANCE;
        }
    }
}
