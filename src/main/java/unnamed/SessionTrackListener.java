/*
 * Handles media events for one remote member and keeps ConferenceManager's shared participant list
 * in step with them. Newly received streams are connected and, on success, stored as the member's
 * tracks. The first rendered non-screen, non-none frame adds the member to the list if no entry
 * has the same user id, while a screen frame reports a track addition instead. A resolution change
 * drops a screen track, then either reports an update or, if no enabled non-screen track remains,
 * removes the member. Besides onStreamsDropped, the remaining callbacks only null-check their
 * arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SessionTrackListener implements RemoteMemberListener {

    /**
     * The one member whose events this listener handles; every participant-list add or remove here
     * uses this object.
     */
    public final RemoteMember session;

    public SessionTrackListener(RemoteMember session) {
        this.session = session;
    }

    @Override
    public void onStreamReceived(List<MediaTrack> list) {
        Intrinsics.checkNotNullParameter(list, "mediaTracks");
        // The member's newly known tracks are subscribed; onConnectStreamSuccess hands them back.
        this.session.connectStream(list);
    }

    @Override
    public void onReconnection(boolean z, ConnectionState connectionState, List<MediaTrack> list, ReconnectCause stateChangeCause) {
        Intrinsics.checkNotNullParameter(connectionState, "newState");
        Intrinsics.checkNotNullParameter(list, "mediaTracks");
        Intrinsics.checkNotNullParameter(stateChangeCause, "cause");
    }

    @Override
    public void onError(MemberError playbackError) {
        Intrinsics.checkNotNullParameter(playbackError, "error");
    }

    @Override
    public void onMediaTracksDisconnected(List<MediaTrack> list, StreamConnectError streamConnectError) {
        Intrinsics.checkNotNullParameter(list, "mediaTracks");
        Intrinsics.checkNotNullParameter(streamConnectError, "cause");
    }

    @Override
    public void onConnectStreamFailure(List<MediaTrack> list, StreamConnectError streamConnectError) {
        Intrinsics.checkNotNullParameter(list, "mediaTracks");
        Intrinsics.checkNotNullParameter(streamConnectError, "cause");
    }

    @Override
    public void onVideoDeviceError(MediaTrack mediaTrack, VideoDeviceError trackError) {
        Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
        Intrinsics.checkNotNullParameter(trackError, "error");
    }

    @Override
    public void onTrackDisabled(MediaTrack mediaTrack) {
        Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
    }

    @Override
    public void onConnectStreamSuccess(List<MediaTrack> list) {
        Intrinsics.checkNotNullParameter(list, "mediaTracks");
        // Replaces the member's track list with the connected tracks; onFrameResolutionChanged
        // reads this list back later.
        this.session.setTracks(list);
    }

    @Override
    public void onFrameResolutionChanged(MediaTrack remoteFeed) {
        Intrinsics.checkNotNullParameter(remoteFeed, "mediaTrack");
        List<MediaTrack> listZ = this.session.getTracks();
        // A List always passes the Collection test, so only emptiness matters here: an empty list
        // skips the loop and the member counts as having no active track.
        boolean z = listZ instanceof Collection;
        boolean hasActiveTrack = false;
        if (!z || !listZ.isEmpty()) {
            Iterator<MediaTrack> it = listZ.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MediaTrack mediaTrack = it.next();
                MediaSource2 source = mediaTrack.source;
                // A track is active only if its type reports enabled and its source is neither
                // none nor screen. For example, [enabled screen track, enabled track from another
                // source] gives true; [enabled screen track, disabled other track] gives false.
                if (mediaTrack.type.isEnabled() && !(source instanceof MediaSource2.NoneSource) && !(source instanceof MediaSource2.ScreenSource)) {
                    hasActiveTrack = true;
                    break;
                }
            }
        }
        // The activity check above already ignores screen tracks, so removing the screen track
        // here cannot change its result.
        if ((remoteFeed.source instanceof MediaSource2.ScreenSource)) {
            this.session.removeScreenShareTrack(remoteFeed);
        }
        if (hasActiveTrack) {
            ConferenceListener eventListener = ConferenceManager.eventListener;
            // The static listener may be unset, in which case the update goes unreported.
            if (eventListener != null) {
                eventListener.onRemoteMemberUpdated(this.session);
            }
        } else {
            ConferenceManager conferenceManager = ConferenceManager.INSTANCE;
            // Removal relies on ArrayList.remove and so on equals, whereas the adding path matches
            // entries by userId.
            ConferenceManager.participants.remove(this.session);
            ConferenceListener eventListener2 = ConferenceManager.eventListener;
            if (eventListener2 != null) {
                eventListener2.onRemoteMemberLeft(this.session);
            }
        }
    }

    @Override
    public void onFallbackVideoOff(MediaTrack mediaTrack, String reason) {
        Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
        Intrinsics.checkNotNullParameter(reason, "reason");
    }

    @Override
    public void onTrackEnabled(MediaTrack mediaTrack) {
        Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
    }

    @Override
    public void onFirstFrameRendered(MediaTrack remoteFeed) {
        Intrinsics.checkNotNullParameter(remoteFeed, "mediaTrack");
        // Only frames from a source that is neither none nor screen can announce the member;
        // none-source frames cause nothing at all.
        if (!(remoteFeed.source instanceof MediaSource2.NoneSource) && !(remoteFeed.source instanceof MediaSource2.ScreenSource)) {
            ConferenceManager conferenceManager = ConferenceManager.INSTANCE;
            ArrayList<RemoteMember> arrayList = ConferenceManager.participants;
            RemoteMember participant = this.session;
            boolean isCollection = arrayList instanceof Collection;
            boolean contains = false;
            if (!isCollection || !arrayList.isEmpty()) {
                for (RemoteMember session2 : arrayList) {
                    // Membership is decided by comparing userId values, so a different object for
                    // an already listed user is not added.
                    if (session2.userId() == participant.userId()) {
                        contains = true;
                        break;
                    }
                }
            }
            if (!contains) {
                ConferenceManager conferenceManager3 = ConferenceManager.INSTANCE;
                ConferenceManager.participants.add(this.session);
                ConferenceListener eventListener = ConferenceManager.eventListener;
                if (eventListener != null) {
                    eventListener.onRemoteMemberJoined(this.session);
                }
            } else {
                // Joined is reported whether or not the member was already listed, so a listener
                // can receive it more than once for the same member.
                ConferenceListener eventListener2 = ConferenceManager.eventListener;
                if (eventListener2 != null) {
                    eventListener2.onRemoteMemberJoined(this.session);
                }
            }
        } else if ((remoteFeed.source instanceof MediaSource2.ScreenSource)) {
            ConferenceListener eventListener3 = ConferenceManager.eventListener;
            if (eventListener3 != null) {
                // A screen frame is passed on as a one-element track list rather than as a join.
                eventListener3.onRemoteTracksAdded(this.session, java.util.Collections.singletonList(remoteFeed));
            }
        }
    }

    @Override
    public void onStreamsDropped(List<MediaTrack> mediaTracks) {
        Intrinsics.checkNotNullParameter(mediaTracks, "mediaTracks");
        // An empty batch reports nothing. If even one track in the batch has a none or screen
        // source, the whole batch is reported removed, including its other tracks.
        boolean isEmpty = mediaTracks.isEmpty();
        boolean hasNoneOrScreenSource = false;
        if (!isEmpty) {
            for (MediaTrack mediaTrack : mediaTracks) {
                MediaSource2 source = mediaTrack.source;
                if (source instanceof MediaSource2.NoneSource || source instanceof MediaSource2.ScreenSource) {
                    hasNoneOrScreenSource = true;
                    break;
                }
            }
        }
        if (hasNoneOrScreenSource) {
            ConferenceListener eventListener = ConferenceManager.eventListener;
            if (eventListener != null) {
                eventListener.onRemoteTracksRemoved(this.session, mediaTracks);
            }
        }
    }
}
