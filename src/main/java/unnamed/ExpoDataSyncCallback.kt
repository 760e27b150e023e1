/*
 * Writes an event live-data response into the database: transformed exhibitors, booth materials,
 * expo resources and transformed speaker profiles. Each list is skipped when it is null or empty.
 */
package unnamed

import com.zoho.backstage.model.onAir.expo.EventLiveDataResponse
import com.zoho.backstage.room.BackstageDatabase

internal class ExpoDataSyncCallback(private val database: BackstageDatabase, private val observer: OnAirChangeListener):Function1<EventLiveDataResponse, Unit> {
    override fun invoke(p1: EventLiveDataResponse) {
        EventRepository.OnAirActions.run {
            p1.publicExhibitors?.takeUnless { it.isEmpty() }?.let { exhibitors ->
                exhibitors.map { it.transform() }.takeIf { it.isNotEmpty() }?.let { database.exhibitorDao().insertAll(it) }
            }
            // The observer is notified after the exhibitors are saved but before the remaining
            // lists are written.
            observer.onDataLoaded()
            p1.boothMaterials?.takeUnless { it.isEmpty() }?.let { database.boothMaterialsDao().insertAll(it) }
            p1.expoResources?.takeUnless { it.isEmpty() }?.let { database.expoResourceDao().insertAll(it) }
            if (!(p1.speakerProfiles.isNullOrEmpty())) {
                p1.speakerProfiles.map { it.transform() }.let { database.userProfileDao().insertAll(it) }
            }
        }
    }
}
