package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.room.BackstageDatabase

/**
 * The people in the current room (a networking table or a booth) as a bottom sheet: the room's
 * active members by name, with their count in the title, or a note when there is no one.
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
        return binding.root
    }
}
