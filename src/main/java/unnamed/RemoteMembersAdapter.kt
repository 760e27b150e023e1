package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/**
 * The cards of the other members in the room on the session screen, in the order they joined: each
 * shows the member's camera video, name, role and whether the microphone is on. [members] is the
 * screen's own map (room user id to member; null for a member heard only through the mixed
 * room's audio, [audioStreams]); the screen changes it and then tells the adapter.
 */
class RemoteMembersAdapter(
    private val activity: UnifiedSessionJoinActivity,
    val members: LinkedHashMap<Long, RemoteMember>,
    private val audioStreams: ArrayList<AudioStream>
) : RecyclerView.Adapter<RemoteMembersAdapter.MemberHolder>() {

    /** The event's mode; in modes 0 and 2 roles are not shown. */
    val eventMode: Int
        get() = activity.eventMode

    /** The members the list has been told of, so a new one is inserted and a known one changed. */
    private val shown = LinkedHashSet<Long>()

    /** Shows [member] again, or adds its card when it is new to the list. */
    fun updateMember(member: RemoteMember) {
        shown.retainAll(members.keys)
        val index = members.keys.indexOf(member.userId())
        if (index < 0) {
            return
        }
        if (shown.add(member.userId())) {
            notifyItemInserted(index)
        } else {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val binding: ItemRemoteMemberCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_remote_member_card, parent, false)
        return MemberHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val userId = members.keys.elementAt(position)
        shown.add(userId)
        holder.bind(userId, members[userId])
    }

    override fun onViewRecycled(holder: MemberHolder) {
        holder.release()
    }

    /** One member's card. */
    inner class MemberHolder(private val binding: ItemRemoteMemberCardBinding) : RecyclerView.ViewHolder(binding.root) {
        private var member: RemoteMember? = null
        private var videoTrack: MediaTrack? = null

        fun bind(userId: Long, remoteMember: RemoteMember?) {
            release()
            member = remoteMember
            val database = activity.database
            val entity = database.onAirRoomMemberDao().findByUser(userId)
            val profile = entity?.profile
            binding.itemRemoteMemberNameTv.text = database.profileMetasDao().getByProfile(profile)?.name
            // As for the presenter label: no role for confRole 10, nor in event modes 0 and 2.
            if (entity != null && entity.confRole != 10 && eventMode != 0 && eventMode != 2) {
                binding.itemRemoteMemberRoleTv.text = LabelUtils.roleLabel(activity, profile, activity.getEventId())
                binding.itemRemoteMemberRoleTv.visibility = View.VISIBLE
            } else {
                binding.itemRemoteMemberRoleTv.visibility = View.GONE
            }

            val tracks = remoteMember?.getMediaTracks().orEmpty()
            val audio = tracks.firstOrNull { it.type is MediaTrack.Type.Audio }
            val micOn = audio?.type?.value ?: (audioStreams.firstOrNull { it.timestamp == userId }?.isAudioEnabled == true)
            binding.itemRemoteMemberMicIv.setImageDrawable(
                ContextCompat.getDrawable(activity, if (micOn) R.drawable.ic_mic_filled else R.drawable.ic_mic_mute_filled)
            )

            val video = tracks.firstOrNull {
                it.type is MediaTrack.Type.Video && it.source is MediaSource2.CameraSource && it.isConnected && it.type.value
            }
            if (remoteMember != null && video != null) {
                videoTrack = video
                binding.itemRemoteMemberSvr.visibility = View.VISIBLE
                remoteMember.renderVideo(video, VideoRenderer(binding.itemRemoteMemberSvr))
            } else {
                binding.itemRemoteMemberSvr.visibility = View.GONE
            }
        }

        /** Stops showing the card's video. */
        fun release() {
            val track = videoTrack ?: return
            member?.releaseVideo(track)
            videoTrack = null
        }
    }
}
