/*
 * On any failure, still starts on-air change observation for pid and eid, then tells bcb there is
 * no licence.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BoothFailureHandler(
    val pid: String,
    val eid: String,
    val bcb: BoothCallback
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(err: Throwable?) {
        EventRepository.observeOnAirChanges(pid, eid, bcb)
        bcb.onNoLicense()
    }
}
