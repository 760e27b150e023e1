/*
 * Builds the sheet's list in onCreateView, requests the slots at once, and replaces the list's
 * adapter whenever slots arrive. Booking posts the chosen slot, writes the answer to the database
 * on the IO thread, then reports on the main thread. The binding and the subscriptions share the
 * view's lifetime: onDestroyView disposes pending requests and drops the binding, and showSlots
 * ignores results once it is gone. The portal and event ids come from the host activity and the
 * attendee from the fragment arguments.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.meeting.AppointmentSlots
import com.zoho.backstage.myLeads.utils.parseUtcToMyLeadFormat
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Another attendee's free meeting slots (the profile id in the "profileId" argument) as a bottom
 * sheet: they are loaded from the server when it opens, and "book" books one for the user. A
 * booked slot and its appointment are stored, the meetings sheet that opened it lists the user's
 * meetings anew and this sheet closes; a slot taken meanwhile is
 * reported and the list reloaded.
 */
class BookMeetingSlotsFragment : BottomSheetDialogFragment() {

    private var binding: FragmentBookMeetingBinding? = null
    /**
     * Holds the load and book requests so they can be disposed together when the view goes.
     */
    private val disposables = CompositeDisposable()

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): FragmentBookMeetingBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentBookMeetingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_book_meeting, container, false)
        binding = created
        created.fragmentBookMeetingSlotsRv.layoutManager = LinearLayoutManager(inflater.context)
        // An empty adapter is set at once, so the list has one before the request answers.
        showSlots(emptyList())
        loadSlots()
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before the binding is dropped stops pending callbacks from touching a
        // destroyed view.
        disposables.clear()
        binding = null
    }

    private fun loadSlots() {
        // A missing host, id or argument ends the load without a request or message, leaving the
        // list as it is.
        val host = activity as? BaseActivity ?: return
        val portalId = host.getPortalId() ?: return
        val eventId = host.getEventId() ?: return
        val profileId = arguments?.getString(ARG_PROFILE_ID) ?: return
        // On success a new adapter replaces the old one; a failure is only logged and the list
        // stays unchanged.
        disposables.add(
            ApiClient.service().getAvailableTimings(portalId, eventId, profileId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showSlots(it.appointmentSlots) }, { Log.e(TAG, "slots not loaded", it) })
        )
    }

    private fun showSlots(slots: List<AppointmentSlots>) {
        val shown = binding ?: return
        shown.fragmentBookMeetingSlotsRv.adapter = SlotAdapter(slots)
    }

    private fun book(slot: AppointmentSlots) {
        val host = activity as? BaseActivity ?: return
        val portalId = host.getPortalId() ?: return
        val eventId = host.getEventId() ?: return
        // The body is shaped as {"appointmentSlot": {"id", "userProfile", "startTime"}}; with
        // org.json a null field is left out.
        val wanted = JSONObject().put("id", slot.id).put("userProfile", slot.userProfile).put("startTime", slot.startTime)
        val body = JSONObject().put("appointmentSlot", wanted)
        disposables.add(
            ApiClient.service().bookSlot(portalId, eventId, body.toRequestBody(), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    val database = BackstageDatabase.getInstance()
                    // Runs before observeOn, so these writes stay on the IO thread; a response
                    // without a slot still stores its appointments.
                    response.appointmentSlot?.let { database.appointmentSlotDao().insert(it) }
                    database.userAppointmentDao().insertAll(response.userAppointments)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reached only after both writes succeed.
                    JoinDialogs.showToast(R.string.slot_booked)
                    (parentFragment as? MeetingsFragment)?.loadMeetings()
                    dismiss()
                }, { error ->
                    Log.e(TAG, "slot not booked", error)
                    // A failed request or a failed write both land here; reloading drops a slot
                    // that was taken meanwhile.
                    JoinDialogs.showToast(R.string.slot_not_booked)
                    loadSlots()
                })
        )
    }

    /** One row per free slot: its time and "book". */
    private inner class SlotAdapter(private val slots: List<AppointmentSlots>) : RecyclerView.Adapter<SlotAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The item_slot layout must contain both ids, or creating a row fails.
             */
            val time: TextView = view.findViewById<TextView>(R.id.item_slot_time_tv)!!
            val book: Button = view.findViewById<Button>(R.id.item_slot_book_btn)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_slot, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val slot = slots[position]
            // Start and end are converted to the user's time zone and joined by a dash; a null
            // time passes an empty string to the parser.
            holder.time.text = parseUtcToMyLeadFormat(slot.startTime.orEmpty(), UserSession.getTimeZone()) + " – " +
                parseUtcToMyLeadFormat(slot.endTime.orEmpty(), UserSession.getTimeZone())
            holder.book.setText(R.string.slot_book)
            // Each bind sets a new listener for this row's slot, so a recycled row books the slot
            // it currently shows.
            holder.book.setOnClickListener { book(slot) }
        }

        override fun getItemCount(): Int = slots.size
    }

    companion object {
        /** The argument naming the attendee whose slots are shown. */
        const val ARG_PROFILE_ID = "profileId"
        private const val TAG = "BookMeeting"

        /** The sheet for booking a meeting with the attendee [profileId]. */
        @JvmStatic
        fun newInstance(profileId: String): BookMeetingSlotsFragment {
            val fragment = BookMeetingSlotsFragment()
            // Kept in the arguments, so the id is still there when the framework recreates the
            // sheet.
            fragment.arguments = Bundle().apply { putString(ARG_PROFILE_ID, profileId) }
            return fragment
        }
    }
}
