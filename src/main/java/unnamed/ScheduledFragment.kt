package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots
import com.zoho.backstage.myLeads.utils.parseUtcToMyLeadFormat
import com.zoho.backstage.room.BackstageDatabase
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The user's booked 1:1 meetings in the event as stored locally ([MeetingsSaver]): the upcoming
 * ones, each with "join", and the completed ones (ended, or past their end time). Each row shows
 * the slot's time and the other party; with no meetings the empty layout is shown.
 */
class ScheduledFragment : Fragment() {

    private var binding: FragmentScheduledBinding? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): FragmentScheduledBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentScheduledBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_scheduled, container, false)
        binding = created
        created.fragmentScheduledUpcomingRv.layoutManager = LinearLayoutManager(inflater.context)
        created.fragmentScheduledCompletedRv.layoutManager = LinearLayoutManager(inflater.context)
        showMeetings()
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Lists the stored meetings of the event anew. */
    fun showMeetings() {
        val shown = binding ?: return
        val eventId = (activity as? BaseActivity)?.getEventId()
        val now = Date()
        val (completed, upcoming) = BackstageDatabase.getInstance().appointmentSlotDao().findByEvent(eventId)
            .sortedBy { it.startTime }
            .partition { it.status == ENDED || parse(it.endTime)?.before(now) == true }
        shown.fragmentScheduledUpcomingRv.adapter = MeetingAdapter(upcoming, true)
        shown.fragmentScheduledCompletedRv.adapter = MeetingAdapter(completed, false)
        shown.fragmentScheduledUpcomingView.visibility = if (upcoming.isEmpty()) View.GONE else View.VISIBLE
        shown.fragmentScheduledCompletedView.visibility = if (completed.isEmpty()) View.GONE else View.VISIBLE
        shown.fragmentScheduledEmptyLayout.visibility =
            if (upcoming.isEmpty() && completed.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun onJoin(slot: AppointmentSlots) {
        val host = activity as? MeetingCallbacks ?: return
        (parentFragment as? DialogFragment)?.dismiss()
        host.showMeetingDetail(slot.id)
    }

    /** One row per slot: its time, the other party and, for an upcoming one, "join". */
    private inner class MeetingAdapter(
        private val slots: List<AppointmentSlots>,
        private val joinable: Boolean,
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
            holder.time.text = parseUtcToMyLeadFormat(slot.startTime.orEmpty(), UserSession.getTimeZone()) + " – " +
                parseUtcToMyLeadFormat(slot.endTime.orEmpty(), UserSession.getTimeZone())
            holder.with.text = otherParty(slot)
            holder.join.visibility = if (joinable) View.VISIBLE else View.GONE
            holder.join.setText(R.string.meeting_join)
            holder.join.setOnClickListener { onJoin(slot) }
        }

        override fun getItemCount(): Int = slots.size
    }

    private companion object {
        /** A slot's status once its meeting has ended. */
        const val ENDED = 3

        /**
         * The other party's name: the slot's owner, or, for the owner, the one who booked it (from
         * the stored appointments); the stored profile card or user profile gives the name.
         */
        fun otherParty(slot: AppointmentSlots): String {
            val database = BackstageDatabase.getInstance()
            val other = if (slot.userProfile == UserSession.getUserId()) {
                database.userAppointmentDao().getAll().firstOrNull { it.appointmentSlot == slot.id }?.userProfile
            } else {
                slot.userProfile
            }
            val card = database.profileMetasDao().getByProfile(other)
            val cardName = listOfNotNull(card?.name, card?.lastName).joinToString(" ").trim()
            if (cardName.isNotEmpty()) {
                return cardName
            }
            val profile = other?.let { database.userProfileDao().loadById(it) }
            return profile?.fullName?.takeIf { it.isNotEmpty() } ?: other.orEmpty()
        }

        /** An ISO instant as the server sends it ("2026-12-15T09:00:00Z"), or null. */
        fun parse(time: String?): Date? {
            if (time == null) {
                return null
            }
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                format.parse(time)
            } catch (e: ParseException) {
                null
            }
        }
    }
}
