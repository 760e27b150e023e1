/*
 * Deletes every stored event user preference, then inserts each transformed preference from the
 * response. A null list throws after the delete.
 */
package unnamed

import com.zoho.backstage.model.onAir.meeting.EventUserPreferenceResponse
import com.zoho.backstage.room.BackstageDatabase

internal object UserPreferencesSaver:Function1<EventUserPreferenceResponse, Unit> {
    override fun invoke(p1: EventUserPreferenceResponse) {
        EventRepository.OnAirActions.run {
            BackstageDatabase.getInstance().eventUserPreferenceDao().let { pref ->
                pref.deleteAll()
                for (preference in p1.eventUserPreferences!!) pref.insert(preference.transform())
            }
        }
    }
}
