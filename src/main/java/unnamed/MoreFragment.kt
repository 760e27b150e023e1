package unnamed

import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.backstage.activity.AttendeesActivity
import com.zoho.backstage.activity.HandoutActivity

/**
 * The session screen's "more" sheet: its attendees entry (shown only when the room allows
 * participants) opens the list of the session's attendees for the screen's event; its handouts
 * entry (shown only when the session's handouts were loaded on joining) opens [HandoutActivity].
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
        moreBinding.fragmentMoreHandoutsTv.setOnClickListener {
            val host = requireActivity() as BaseActivity
            startActivity(
                Intent(host, HandoutActivity::class.java)
                    .putExtra(BaseActivity.EXTRA_EVENT_ID, host.getEventId())
                    .putExtra(BaseActivity.EXTRA_PORTAL_ID, host.getPortalId())
            )
            dismiss()
        }
        // Decides, once the sheet is laid out, whether the attendees and handouts entries show.
        moreBinding.root.post {
            if (OnAirPreferenceSettings.allowParticipant) {
                ViewVisibility.show(getBinding().fragmentMoreAttendeesTv)
            } else {
                ViewVisibility.hide(getBinding().fragmentMoreAttendeesTv)
            }
            if (NetworkTablesStore.handouts != null) {
                ViewVisibility.show(getBinding().fragmentMoreHandoutsTv)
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
