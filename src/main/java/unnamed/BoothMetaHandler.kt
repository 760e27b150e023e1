package unnamed

import com.zoho.backstage.model.onAir.expo.ConferenceBoothMetaResponse
import kotlin.jvm.internal.Lambda

class BoothMetaHandler(
    val pubId: String,
    val cid: String,
    val bcb: BoothCallback
) : Lambda<Unit>(1), Function1<ConferenceBoothMetaResponse, Unit> {

    override fun invoke(meta: ConferenceBoothMetaResponse) {
        // The booths are the stored exhibitors, which observeOnAirChanges fetches again (they
        // stay stored meanwhile).
        EventRepository.observeOnAirChanges(pubId, cid, bcb)
        // Test mode counts as licensed even without an exhibitor licence.
        if (!meta.hasExhibitorLicense && !meta.isBoothTestMode) {
            bcb.onNoLicense()
        } else {
            bcb.onLicensed(meta.isBoothTestMode)
        }
    }
}
