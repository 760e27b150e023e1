package unnamed

import com.zoho.backstage.model.onAir.expo.ConferenceBoothMetaResponse
import com.zoho.backstage.room.BackstageDatabase
import kotlin.jvm.internal.Lambda

class BoothMetaHandler(
    val pubId: String,
    val cid: String,
    val bcb: BoothCallback
) : Lambda<Unit>(1), Function1<ConferenceBoothMetaResponse, Unit> {

    override fun invoke(meta: ConferenceBoothMetaResponse) {
        // Booths are cleared and observation restarted before the licence is checked. The booths
        // are the stored exhibitors, which observeOnAirChanges fetches again.
        BackstageDatabase.getInstance().exhibitorDao().deleteAll()
        EventRepository.observeOnAirChanges(pubId, cid, bcb)
        // Test mode counts as licensed even without an exhibitor licence.
        if (!meta.hasExhibitorLicense && !meta.isBoothTestMode) {
            bcb.onNoLicense()
        } else {
            bcb.onLicensed(meta.isBoothTestMode)
        }
    }
}
