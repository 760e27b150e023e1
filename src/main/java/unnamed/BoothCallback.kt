package unnamed

import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse

/**
 * Told what the event's expo allows: whether its booths may open (an exhibitor licence, or booths
 * in test mode) and, once loaded, the event's conference settings.
 */
interface BoothCallback {
    /** The event has neither an exhibitor licence nor booths in test mode: booths stay closed. */
    fun onNoLicense()

    /** Booths may open; [isTestMode] when only because they are in test mode. */
    fun onLicensed(isTestMode: Boolean)

    /** The event's conference settings have been loaded and cached. */
    fun onConfigLoaded(setting: EventConferenceSettingsResponse.EventConfSetting?)
}
