package unnamed

import com.zoho.backstage.model.onAir.meeting.UserMeetingPreferencesResponse

/** The server's answer to a saved meeting setting: handed to the settings page on the main thread. */
class PreferenceUpdateHandler(private val host: MeetingSettingsFragment) : (UserMeetingPreferencesResponse) -> Unit {

    override fun invoke(response: UserMeetingPreferencesResponse) {
        host.activity?.runOnUiThread { host.onPreferenceSaved(response.eventUserPreference) }
    }
}
