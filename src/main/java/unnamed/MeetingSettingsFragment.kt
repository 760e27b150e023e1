package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.meeting.EventUserPreference
import com.zoho.backstage.room.entities.onair.EventUserPreferenceEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * The user's meeting settings in the event: whether others may book meetings with them and how
 * long a meeting slot is (one of the offered lengths, [OptionAdapter]). They are loaded from the
 * server when the page opens; the save button is dimmed while nothing has changed and sends the
 * change ([UserPreferenceClickListener]).
 */
class MeetingSettingsFragment : Fragment() {

    private var binding: FragmentMeetingSettingsBinding? = null
    private val disposables = CompositeDisposable()
    private val currentPosition = Ref.IntRef().apply { element = -1 }

    /** The portal of the venue screen this page is shown in. */
    @JvmField
    var portalId: String? = null

    /** The user's preference in the event once loaded; a save is sent under its id. */
    @JvmField
    var eventUserPreference: EventUserPreferenceEntity? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): FragmentMeetingSettingsBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentMeetingSettingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meeting_settings, container, false)
        binding = created
        portalId = (activity as? BaseActivity)?.getPortalId()
        created.meetingSettingsDurationRv.layoutManager = LinearLayoutManager(inflater.context)
        created.saveButton.alpha = DIMMED
        load()
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    private fun load() {
        val host = activity as? BaseActivity ?: return
        val portalId = host.getPortalId() ?: return
        val eventId = host.getEventId() ?: return
        disposables.add(
            ApiClient.service().getEventUserPreferences(portalId, eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> response.eventUserPreferences?.firstOrNull()?.let { show(it) } },
                    { Log.e(TAG, "meeting settings not loaded", it) })
        )
    }

    private fun show(loaded: EventUserPreference) {
        eventUserPreference = loaded.transform()
        val shown = binding ?: return
        // The lengths offered, with the stored one among them.
        val lengths = (DURATIONS + loaded.duration).filter { it > 0 }.distinct().sorted()
        currentPosition.element = lengths.indexOf(loaded.duration)
        val options = OptionAdapter(lengths.map { it.toString() }, currentPosition,
            { getString(R.string.meeting_settings_minutes, it.toInt()) }) { shown.saveButton.alpha = 1.0f }
        shown.meetingSettingsDurationRv.adapter = options
        shown.preferenceSwitch.isChecked = loaded.isAvailable
        shown.preferenceSwitch.setOnCheckedChangeListener { _, _ -> shown.saveButton.alpha = 1.0f }
        shown.saveButton.setOnClickListener(UserPreferenceClickListener(this, options, currentPosition))
        shown.saveButton.alpha = DIMMED
    }

    /** The server stored the change ([saved]): the user is told and save is dimmed until the next change. */
    fun onPreferenceSaved(saved: EventUserPreference?) {
        saved?.let { eventUserPreference = it.transform() }
        JoinDialogs.showToast(getString(R.string.meeting_setting_updated))
        binding?.saveButton?.alpha = DIMMED
    }

    private companion object {
        const val TAG = "MeetingSettings"
        const val DIMMED = 0.5f

        /** The slot lengths offered, in minutes. */
        val DURATIONS = listOf(15, 30, 45, 60)
    }
}
