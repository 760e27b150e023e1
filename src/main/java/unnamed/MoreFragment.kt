package unnamed

import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.backstage.activity.AttendeesActivity

/**
 * The session screen's "more" sheet: its attendees entry (shown only when the room allows
 * participants) opens the list of the session's attendees for the screen's event.
 */
class MoreFragment : BottomSheetDialogFragment() {

    private var binding: FragmentMoreBinding? = null

    fun getBinding(): FragmentMoreBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val moreBinding = FragmentMoreBinding.inflate(inflater, container, false)
        binding = moreBinding
        moreBinding.fragmentMoreAttendeesTv.setOnClickListener {
            val host = requireActivity() as BaseActivity
            startActivity(
                Intent(host, AttendeesActivity::class.java)
                    .putExtra(BaseActivity.EXTRA_EVENT_ID, host.getEventId())
                    .putExtra(BaseActivity.EXTRA_PORTAL_ID, host.getPortalId())
            )
            dismiss()
        }
        // Decides, once the sheet is laid out, whether the attendees entry shows.
        moreBinding.root.post {
            if (OnAirPreferenceSettings.allowParticipant) {
                ViewVisibility.show(getBinding().fragmentMoreAttendeesTv)
            } else {
                ViewVisibility.hide(getBinding().fragmentMoreAttendeesTv)
            }
        }
        return moreBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
