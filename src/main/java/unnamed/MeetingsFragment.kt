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
import com.zoho.backstage.model.onAir.ProfileMetas
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's 1:1 meetings in the event as a bottom sheet over the venue screen. When it opens,
 * the user's meetings are loaded from the server and stored ([MeetingsSaver]) and shown as the
 * sheet's first page ([ScheduledFragment]: "join" hands a meeting to the hosting
 * [MeetingCallbacks]); the event's other attendees are listed below, and "book" opens one's free
 * slots ([BookMeetingSlotsFragment]). The user's availability ([AvailabilityFragment]) and
 * meeting settings ([MeetingSettingsFragment]) open as pages inside the sheet.
 */
class MeetingsFragment : BottomSheetDialogFragment() {

    private var binding: FragmentMeetingsBinding? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentMeetingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meetings, container, false)
        binding = created
        created.fragmentMeetingsEmptyTv.setText(R.string.no_one_to_meet)
        created.fragmentMeetingsRv.layoutManager = LinearLayoutManager(inflater.context)
        showPeople(emptyList())
        // The user's meetings, availability and meeting settings open inside the sheet, one at a time.
        created.fragmentMeetingsScheduledBtn.setOnClickListener { showPage(ScheduledFragment()) }
        created.fragmentMeetingsAvailabilityBtn.setOnClickListener { showPage(AvailabilityFragment()) }
        created.fragmentMeetingsSettingsBtn.setOnClickListener { showPage(MeetingSettingsFragment()) }
        if (savedInstanceState == null) {
            showPage(ScheduledFragment())
        }
        loadMeetings()
        val host = activity as? BaseActivity
        val portalId = host?.getPortalId()
        val eventId = host?.getEventId()
        if (portalId != null && eventId != null) {
            disposables.add(
                ApiClient.service().getConferenceProfiles(portalId, eventId, UserSession.getAuthToken())
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { ProfilesResponseHandler(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> showPeople(response.profileMetas.filter { it.profile != UserSession.getUserId() }) },
                        { Log.e(TAG, "attendees not loaded", it) })
            )
        }
        return created.root
    }

    /** Loads the user's meetings from the server, stores them and lists them anew on the meetings page. */
    fun loadMeetings() {
        val host = activity as? BaseActivity ?: return
        val portalId = host.getPortalId() ?: return
        val eventId = host.getEventId() ?: return
        disposables.add(
            ApiClient.service().getUserMeetings(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { MeetingsSaver(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (childFragmentManager.findFragmentById(R.id.fragment_meetings_container) as? ScheduledFragment)?.showMeetings()
                }, { Log.e(TAG, "meetings not loaded", it) })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    private fun showPage(page: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.fragment_meetings_container, page).commit()
    }

    private fun showPeople(people: List<ProfileMetas>) {
        val shown = binding ?: return
        shown.fragmentMeetingsEmptyTv.visibility = if (people.isEmpty()) View.VISIBLE else View.GONE
        shown.fragmentMeetingsRv.adapter = PersonAdapter(people)
    }

    /** One row per attendee: their name and "book", which opens their free slots. */
    private inner class PersonAdapter(private val people: List<ProfileMetas>) : RecyclerView.Adapter<PersonAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById<TextView>(R.id.item_meet_person_name_tv)!!
            val book: Button = view.findViewById<Button>(R.id.item_meet_person_book_btn)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_meet_person, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val person = people[position]
            holder.name.text = listOfNotNull(person.name, person.lastName).joinToString(" ").trim()
            holder.book.setText(R.string.meeting_book)
            holder.book.setOnClickListener {
                BookMeetingSlotsFragment.newInstance(person.profile ?: person.id).show(childFragmentManager, "BookMeetingSlotsFragment")
            }
        }

        override fun getItemCount(): Int = people.size
    }

    private companion object {
        const val TAG = "Meetings"
    }
}
