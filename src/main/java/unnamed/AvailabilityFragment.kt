package unnamed

import android.app.TimePickerDialog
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
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.meeting.UserMeetingAvailabilities
import com.zoho.backstage.model.onAir.meeting.request.UserMeetingAvailabilityRequest
import com.zoho.backstage.myLeads.utils.parseUtcToMyLeadFormat
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The user's meeting availability: the meeting settings in a list, with a progress bar shown
 * while a change is being saved. Each row is one time range in which others may book a meeting
 * with the user; the last row adds a range today (start and end picked in turn), a row's remove
 * button drops it. Every change sends the whole list to the server, which answers it as stored.
 */
class AvailabilityFragment : Fragment() {

    private var binding: FragmentAvailabilityBinding? = null
    private val disposables = CompositeDisposable()
    private val availabilities = mutableListOf<UserMeetingAvailabilities>()

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): FragmentAvailabilityBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentAvailabilityBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_availability, container, false)
        binding = created
        ViewVisibility.hide(created.fragmentAvailabilityMeetingPb)
        val eventId = (activity as? BaseActivity)?.getEventId()
        val me = UserSession.getUserId()
        availabilities.clear()
        BackstageDatabase.getInstance().userMeetingAvailabilityDao().findByEvent(eventId)
            .filter { it.userProfile == me }
            .forEach { availabilities.add(UserMeetingAvailabilities(it.id, it.event, it.userProfile, it.startTime, it.endTime)) }
        created.meetingSettingsRv.layoutManager = LinearLayoutManager(inflater.context)
        created.meetingSettingsRv.adapter = AvailabilityAdapter()
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    /** Saves the list with the range from [start] to [end] (ISO instants) added. */
    fun addAvailability(start: String, end: String) {
        val eventId = (activity as? BaseActivity)?.getEventId()
        save(availabilities + UserMeetingAvailabilities("", eventId, UserSession.getUserId(), start, end))
    }

    /** Saves the list without the range at [position]. */
    fun removeAvailability(position: Int) {
        save(availabilities.filterIndexed { i, _ -> i != position })
    }

    /** Sends [ranges]; the list shown takes the ranges the server stored, and stays as it was when the save fails. */
    private fun save(ranges: List<UserMeetingAvailabilities>) {
        val host = activity as? BaseActivity ?: return
        val portalId = host.getPortalId() ?: return
        val eventId = host.getEventId() ?: return
        ViewVisibility.show(getBinding().fragmentAvailabilityMeetingPb)
        disposables.add(
            ApiClient.service()
                .postUserMeetingAvailabilities(portalId, eventId, UserMeetingAvailabilityRequest(ranges), UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { response ->
                    // The stored ranges (with their ids) replace the user's ranges in this event kept
                    // locally; everyone else's stay.
                    val dao = BackstageDatabase.getInstance().userMeetingAvailabilityDao()
                    val me = UserSession.getUserId()
                    val others = dao.getAll().filter { it.userProfile != me || it.event != eventId }
                    dao.deleteAll()
                    dao.insertAll(others + response.userMeetingAvailabilities.map { it.transform() })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    availabilities.clear()
                    availabilities.addAll(response.userMeetingAvailabilities)
                    val shown = binding ?: return@subscribe
                    ViewVisibility.hide(shown.fragmentAvailabilityMeetingPb)
                    shown.meetingSettingsRv.adapter?.notifyDataSetChanged()
                    JoinDialogs.showToast(getString(R.string.meeting_setting_updated))
                }, { error ->
                    Log.e(TAG, "availability not saved", error)
                    binding?.let { ViewVisibility.hide(it.fragmentAvailabilityMeetingPb) }
                    JoinDialogs.showToast(R.string.availability_not_saved)
                })
        )
    }

    /** Picks a start and then an end time today, and adds that range. */
    private fun pickRange() {
        val context = context ?: return
        val now = Calendar.getInstance()
        TimePickerDialog(context, { _, startHour, startMinute ->
            TimePickerDialog(context, { _, endHour, endMinute ->
                if (endHour * 60 + endMinute <= startHour * 60 + startMinute) {
                    JoinDialogs.showToast(R.string.availability_not_saved)
                    return@TimePickerDialog
                }
                addAvailability(today(startHour, startMinute), today(endHour, endMinute))
            }, minOf(startHour + 1, 23), startMinute, true).show()
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
    }

    /** One row per range, then the "add time" row. */
    private inner class AvailabilityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int =
            if (position == availabilities.size) R.layout.item_add_time else R.layout.item_setting_slot

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (position == availabilities.size) {
                val add = view.findViewById<Button>(R.id.item_add_time_btn)!!
                add.setText(R.string.availability_add_time)
                add.setOnClickListener { pickRange() }
                return
            }
            val range = availabilities[position]
            view.findViewById<TextView>(R.id.item_setting_slot_time_tv)!!.text = parseUtcToMyLeadFormat(range.startTime.orEmpty(), UserSession.getTimeZone()) + " – " +
                parseUtcToMyLeadFormat(range.endTime.orEmpty(), UserSession.getTimeZone())
            val remove = view.findViewById<Button>(R.id.item_setting_slot_remove_btn)!!
            remove.setText(R.string.availability_remove)
            remove.setOnClickListener { removeAvailability(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = availabilities.size + 1
    }

    private companion object {
        const val TAG = "Availability"

        /** Today at [hour]:[minute] on this device, as an ISO instant in UTC. */
        fun today(hour: Int, minute: Int): String {
            val time = Calendar.getInstance()
            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            time.set(Calendar.SECOND, 0)
            time.set(Calendar.MILLISECOND, 0)
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(time.time)
        }
    }
}
