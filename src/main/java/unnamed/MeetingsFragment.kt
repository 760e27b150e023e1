package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots
import com.zoho.backstage.model.onAir.meeting.MeetingsResponse
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's 1:1 meetings in the event as a bottom sheet over the venue screen. They are loaded
 * from the server and stored ([MeetingsSaver]) when it opens; each row shows the slot's time and
 * the other party, and "join" hands the meeting to the hosting [MeetingCallbacks]. The user's
 * availability ([AvailabilityFragment]) and meeting settings ([MeetingSettingsFragment]) open
 * inside the sheet.
 */
class MeetingsFragment : BottomSheetDialogFragment() {

    private var binding: FragmentMeetingsBinding? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentMeetingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meetings, container, false)
        binding = created
        created.fragmentMeetingsEmptyTv.setText(R.string.no_meetings)
        created.fragmentMeetingsRv.layoutManager = LinearLayoutManager(inflater.context)
        showMeetings(MeetingsResponse())
        // The user's availability and meeting settings open inside the sheet, one at a time.
        created.fragmentMeetingsAvailabilityBtn.setOnClickListener { showPage(AvailabilityFragment()) }
        created.fragmentMeetingsSettingsBtn.setOnClickListener { showPage(MeetingSettingsFragment()) }
        val host = activity as? BaseActivity
        val portalId = host?.getPortalId()
        val eventId = host?.getEventId()
        if (portalId != null && eventId != null) {
            disposables.add(
                ApiClient.service().getUserMeetings(portalId, eventId, UserSession.getAuthToken())
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { MeetingsSaver(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showMeetings(it) }, { Log.e(TAG, "meetings not loaded", it) })
            )
        }
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    private fun showPage(page: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.fragment_meetings_container, page).commit()
    }

    private fun showMeetings(response: MeetingsResponse) {
        val shown = binding ?: return
        val slots = response.appointmentSlots
        shown.fragmentMeetingsEmptyTv.visibility = if (slots.isEmpty()) View.VISIBLE else View.GONE
        // The other party of a slot is its owner, or (for the owner) the one who booked it.
        val bookers = response.userAppointments.orEmpty().associate { it.appointmentSlot to it.userProfile }
        shown.fragmentMeetingsRv.adapter = MeetingAdapter(slots, bookers)
    }

    private fun onJoin(slot: AppointmentSlots) {
        val host = activity as? MeetingCallbacks ?: return
        dismiss()
        host.showMeetingDetail(slot.id)
    }

    /** One row per booked slot: its time, the other party and "join". */
    private inner class MeetingAdapter(
        private val slots: List<AppointmentSlots>,
        private val bookers: Map<String?, String?>,
    ) : RecyclerView.Adapter<MeetingAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val time: TextView = view.findViewById<TextView>(R.id.item_meeting_time_tv)!!
            val with: TextView = view.findViewById<TextView>(R.id.item_meeting_with_tv)!!
            val join: Button = view.findViewById<Button>(R.id.item_meeting_join_btn)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_meeting, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val slot = slots[position]
            holder.time.text = slot.startTime + " – " + slot.endTime
            val me = UserSession.getUserId()
            val other = if (slot.userProfile == me) bookers[slot.id] else slot.userProfile
            val profile = other?.let { BackstageDatabase.getInstance().userProfileDao().loadById(it) }
            holder.with.text = profile?.fullName?.takeIf { it.isNotEmpty() } ?: other.orEmpty()
            holder.join.setText(R.string.meeting_join)
            holder.join.setOnClickListener { onJoin(slot) }
        }

        override fun getItemCount(): Int = slots.size
    }

    private companion object {
        const val TAG = "Meetings"
    }
}
