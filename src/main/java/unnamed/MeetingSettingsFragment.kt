package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.meeting.EventUserPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The user's meeting settings in the event: whether others may book meetings with them and how
 * long a meeting slot is. They are loaded from the server when the screen opens; the save button
 * is dimmed while nothing has changed and sends the change.
 */
class MeetingSettingsFragment : Fragment() {

    private var binding: FragmentMeetingSettingsBinding? = null
    private val disposables = CompositeDisposable()
    private var preference: EventUserPreference? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    fun getBinding(): FragmentMeetingSettingsBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentMeetingSettingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meeting_settings, container, false)
        binding = created
        DURATIONS.forEach { minutes ->
            val option = RadioButton(inflater.context)
            option.id = minutes
            option.text = getString(R.string.meeting_settings_minutes, minutes)
            created.meetingSettingsDurationGroup.addView(option)
        }
        created.saveButton.alpha = DIMMED
        created.meetingSettingsAvailableSwitch.setOnCheckedChangeListener { _, _ -> created.saveButton.alpha = 1.0f }
        created.meetingSettingsDurationGroup.setOnCheckedChangeListener { _, _ -> created.saveButton.alpha = 1.0f }
        created.saveButton.setOnClickListener { if (it.alpha == 1.0f) save() }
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
        preference = loaded
        val shown = binding ?: return
        shown.meetingSettingsAvailableSwitch.isChecked = loaded.isAvailable
        if (loaded.duration in DURATIONS) {
            shown.meetingSettingsDurationGroup.check(loaded.duration)
        }
        shown.saveButton.alpha = DIMMED
    }

    private fun save() {
        val host = activity as? BaseActivity ?: return
        val portalId = host.getPortalId() ?: return
        val current = preference ?: return
        val shown = getBinding()
        val duration = shown.meetingSettingsDurationGroup.checkedRadioButtonId.takeIf { it in DURATIONS } ?: current.duration
        disposables.add(
            ApiClient.service()
                .updateUserMeetingPreferences(portalId, current.id, duration, shown.meetingSettingsAvailableSwitch.isChecked, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.eventUserPreference?.let { preference = it }
                    JoinDialogs.showToast(getString(R.string.meeting_setting_updated))
                    binding?.saveButton?.alpha = DIMMED
                }, { error ->
                    Log.e(TAG, "meeting settings not saved", error)
                    JoinDialogs.showToast(R.string.meeting_settings_not_saved)
                })
        )
    }

    private companion object {
        const val TAG = "MeetingSettings"
        const val DIMMED = 0.5f

        /** The slot lengths offered, in minutes. */
        val DURATIONS = listOf(15, 30, 45, 60)
    }
}
