/*
 * Updates a UnifiedSessionJoinActivity in one of two ways, chosen by kind. Kind 0 reads
 * participants as MediaTrack items: it sets the activity's micOn and cameraOn, derives the audio
 * and video states from them and the allowed flags, then sends them to updateMediaState and
 * redraws the attendee card. Other kinds read participants as String user ids. Each remote member
 * with no database row, or whose ruId is not in that list, is removed from the activity's map and
 * from the adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.imageView.AvatarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.webrtc.SurfaceViewRenderer;

public final class SessionJoinUpdateTask implements Runnable {
    public final int kind;
    public final UnifiedSessionJoinActivity activity;
    public final List participants;

    /**
     * participants must hold MediaTrack elements for kind 0 and Strings otherwise, since run casts
     * them that way.
     */
    public SessionJoinUpdateTask(UnifiedSessionJoinActivity activity, List participants, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.participants = participants;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Kind 0 applies the received media tracks; any other kind drops remote members that are no longer active
        if (i == 0) {
            UnifiedSessionJoinActivity activity = this.activity;
            Iterable mediaTracks = this.participants;
            int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(mediaTracks, "$mediaTracks");
            ProgressBar progressBar = activity.getBaseBinding().activitySessionJoinAudioPb;
            Intrinsics.checkNotNullExpressionValue(progressBar, "baseBinding.activitySessionJoinAudioPb");
            ViewVisibility.gone(progressBar);
            ProgressBar progressBar2 = activity.getBaseBinding().activitySessionJoinVideoPb;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "baseBinding.activitySessionJoinVideoPb");
            ViewVisibility.gone(progressBar2);
            // Keeps the first track of each ownerId, because HashSet.add returns false for a
            // repeat. For example, [A audio, A video, B audio] gives [A audio, B audio].
            HashSet seenOwners = new HashSet();
            ArrayList distinctTracks = new ArrayList();
            Iterator it = mediaTracks.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (seenOwners.add(((MediaTrack) next).ownerId)) {
                    distinctTracks.add(next);
                }
            }
            // Owners are handled in order of first appearance, and all of them write the same two
            // flags. The last owner with an audio track sets micOn, and likewise for video. For [A
            // audio, B audio, A audio2], B's track wins.
            Iterator it2 = distinctTracks.iterator();
            while (it2.hasNext()) {
                MediaTrack mediaTrack = (MediaTrack) it2.next();
                ArrayList ownerTracks = new ArrayList();
                Iterator it3 = mediaTracks.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    if (Intrinsics.areEqual(((MediaTrack) next2).ownerId, mediaTrack.ownerId)) {
                        ownerTracks.add(next2);
                    }
                }
                Iterator it4 = ownerTracks.iterator();
                while (it4.hasNext()) {
                    MediaTrack ownerTrack = (MediaTrack) it4.next();
                    MediaTrack.Type trackType = ownerTrack.type;
                    // Other track types are ignored. A flag with no matching track keeps its
                    // earlier value.
                    if (trackType instanceof MediaTrack.Type.Audio) {
                        activity.setMicOn(trackType.isActive());
                    } else if (trackType instanceof MediaTrack.Type.Video) {
                        activity.setCameraOn(trackType.isActive());
                    }
                }
            }
            // A disabled mic wins over the track state; the camera uses -1 where the mic uses
            // STATE_DISABLED.
            // State 0 is the disabled state of applyAudioState.
            activity.setAudioState(activity.getAudioAllowed() ? !activity.getMicOn() ? OnAirConstants.MEDIA_OFF : OnAirConstants.MEDIA_ON : 0);
            // Allowed with the camera off gives MEDIA_OFF, and not allowed gives -1.
            activity.setVideoState(activity.getVideoAllowed() ? !activity.getCameraOn() ? OnAirConstants.MEDIA_OFF : OnAirConstants.MEDIA_ON : -1);
            NetworkTables networkTables = activity.getNetworkTable();
            // Without a network table the computed video state stays. A table that does not
            // support video forces it to 0, replacing -1, MEDIA_ON or MEDIA_OFF alike.
            if (networkTables != null) {
                int videoState = activity.getVideoState();
                if (!networkTables.isSupportVideo()) {
                    videoState = 0;
                }
                activity.setVideoState(videoState);
            }
            // The states are read back from the activity, so the network override is included.
            activity.updateMediaState(activity.getAudioState(), activity.getVideoState());
            // The mic icon depends on micOn alone, not on getAudioAllowed.
            if (activity.getMicOn()) {
                activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardMicTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_filled, 0, 0, 0);
            } else {
                activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardMicTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_mute_filled, 0, 0, 0);
            }
            ConstraintLayout constraintLayout = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardView;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "baseBinding.activitySess\u2026eView.itemSessionCardView");
            ViewVisibility.visible(constraintLayout);
            ConstraintLayout constraintLayout2 = activity.getBaseBinding().activitySessionJoinBroadcastStatusCl;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "baseBinding.activitySessionJoinBroadcastStatusCl");
            ViewVisibility.gone(constraintLayout2);
            // With the camera on, the renderer is shown and the avatar made invisible, keeping its
            // layout space; otherwise the reverse.
            if (activity.getCameraOn()) {
                AvatarView avatarView = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardAv;
                Intrinsics.checkNotNullExpressionValue(avatarView, "baseBinding.activitySess\u2026deeView.itemSessionCardAv");
                ViewVisibility.invisible(avatarView);
                SurfaceViewRenderer surfaceViewRenderer = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                Intrinsics.checkNotNullExpressionValue(surfaceViewRenderer, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                ViewVisibility.visible(surfaceViewRenderer);
            } else {
                AvatarView avatarView2 = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardAv;
                Intrinsics.checkNotNullExpressionValue(avatarView2, "baseBinding.activitySess\u2026deeView.itemSessionCardAv");
                ViewVisibility.visible(avatarView2);
                SurfaceViewRenderer surfaceViewRenderer2 = activity.getBaseBinding().activitySessionJoinAttendeeView.itemSessionCardUserSvr;
                Intrinsics.checkNotNullExpressionValue(surfaceViewRenderer2, "baseBinding.activitySess\u2026ew.itemSessionCardUserSvr");
                ViewVisibility.invisible(surfaceViewRenderer2);
            }
            activity.refreshMemberLayout();
            activity.updateMediaControls();
            return;
        }
        UnifiedSessionJoinActivity activity = this.activity;
        List activeUsers = this.participants;
        int defaultInt = UnifiedSessionJoinActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activeUsers, "$activeUsers");
        OnAirRoomMemberDao memberDao = activity.getDatabase().onAirRoomMemberDao();
        // The ids are copied into a new list, so removing the user's own id leaves the caller's
        // list untouched.
        ArrayList arrayList = new ArrayList();
        kotlin.collections.CollectionsKt.toCollection(activeUsers, arrayList);
        JoinSessionDetailsResponse joinSessionDetailsResponse = activity.getJoinDetails();
        Intrinsics.checkNotNull(joinSessionDetailsResponse);
        // getJoinDetails must not be null here, or checkNotNull throws. With the own id removed, a
        // remote member whose ruId equals it counts as inactive.
        if (arrayList.contains(joinSessionDetailsResponse.getId())) {
            JoinSessionDetailsResponse joinSessionDetailsResponse2 = activity.getJoinDetails();
            Intrinsics.checkNotNull(joinSessionDetailsResponse2);
            arrayList.remove(joinSessionDetailsResponse2.getId());
        }
        boolean isActive = true;
        // Skipped when no user id is set or there are no remote members.
        if (UserSession.INSTANCE.getUserId() != null && activity.getRemoteMembers().size() > 0) {
            for (Map.Entry<Long, RemoteMember> entry : activity.getRemoteMembers().entrySet()) {
                long longValue = ((Number) entry.getKey()).longValue();
                RemoteMember remoteMember = entry.getValue();
                OnAirRoomMemberEntity member = memberDao.getMemberById(String.valueOf(longValue));
                // A member with no database row counts as inactive.
                if (member == null) {
                    isActive = false;
                } else {
                    Iterator it5 = arrayList.iterator();
                    isActive = false;
                    // A member stays active when its ruId equals any id in the copy.
                    while (it5.hasNext()) {
                        if (Intrinsics.areEqual(member.getRuId(), (String) it5.next())) {
                            isActive = true;
                        }
                    }
                }
                if (!isActive) {
                    Long valueOf = Long.valueOf(longValue);
                    if (activity.getRemoteMembers().containsKey(valueOf)) {
                        Set<Long> keySet = activity.getRemoteMembers().keySet();
                        Intrinsics.checkNotNullExpressionValue(keySet, "remoteMembers.keys");
                        // The index is the key's position in the map's iteration order, taken
                        // before the removal.
                        int indexOfKey = kotlin.collections.CollectionsKt.indexOf(keySet, longValue);
                        activity.getRemoteMembers().remove(Long.valueOf(longValue));
                        RecyclerView.Adapter adapter = activity.getRemoteMembersAdapter();
                        // If the adapter is not initialised this throws, after the member has
                        // already been removed from the map.
                        if (adapter != null) {
                            adapter.notifyItemRemoved(indexOfKey);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("remoteMembersAdapter");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
