package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.activity.PanelistActivity
import com.zoho.backstage.room.BackstageDatabase

/**
 * The people in the current room (a networking table or a booth) as a bottom sheet: the room's
 * active members by name, with their count in the title, or a note when there is no one. In a
 * booth, an entry above the list opens the booth's members ([PanelistActivity]).
 */
class ParticipantsFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentParticipantBinding.inflate(inflater, container, false)
        val members = BackstageDatabase.getInstance().onAirRoomMemberDao().getAllMembers()
            .filter { it.isActive() == true }
        binding.participantsTitleTv.text = getString(R.string.participants) + " (" + members.size + ")"
        if (members.isEmpty()) {
            binding.participantsRv.hide()
            binding.participantsEmptyTv.show()
        } else {
            binding.participantsRv.adapter =
                BoothAdapter(requireContext(), members, ContextCompat.getColor(requireContext(), R.color.port_gore))
        }
        val host = activity as? BaseActivity
        if (UserSession.getCurrentModule() == "EXHIBITORS" && host != null) {
            binding.participantsBoothMembersTv.show()
            binding.participantsBoothMembersTv.setOnClickListener {
                dismiss()
                host.startActivity(
                    Intent(host, PanelistActivity::class.java)
                        .putExtra(BaseActivity.EXTRA_EVENT_ID, host.getEventId())
                        .putExtra(BaseActivity.EXTRA_PORTAL_ID, host.getPortalId())
                )
            }
        }
        return binding.root
    }
}
