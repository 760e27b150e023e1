package unnamed

import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse.EventConfSetting

/**
 * Told what the expo's booths may do: whether the event's licence (or the booth test mode) allows
 * video booths, and the event's conference settings once they are loaded; as an
 * [OnAirChangeListener], also when the event's live expo (exhibitors …) has been stored.
 */
interface BoothCallback : OnAirChangeListener {

    /** A booth screen has no session to select. */
    override fun onSessionSelected(sessionId: String) {
    }

    /** No exhibitor licence and no test mode: booths show without video. */
    fun onNoLicense()

    /** Booths may go live; [isTestMode] when only the booth test mode allows it. */
    fun onLicensed(isTestMode: Boolean)

    /** The event's conference settings, as stored in [NetworkTablesStore.confSetting]. */
    fun onConfigLoaded(setting: EventConfSetting?)
}
