package unnamed

import com.zoho.backstage.activity.PortalMainActivity
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity
import kotlin.jvm.internal.Ref

/**
 * Takes the portal's stored events after a successful fetch: the screen's tabs are built again
 * from the database, or with nothing stored the spinner goes away (unless the empty case's own
 * cleanup does that, [isDataEmpty]).
 */
class FetchSuccessHandler(
    private val activity: PortalMainActivity,
    private val isDataEmpty: Ref.BooleanRef,
    private val dao: PortalEventMetaDao,
) : (List<PortalEventMetaEntity>) -> Unit {

    override fun invoke(events: List<PortalEventMetaEntity>) {
        activity.onLoadingStarted()
        if (dao.hasEvents()) {
            activity.getDataFromDb()
        } else if (!isDataEmpty.element) {
            activity.hideLoading()
        }
    }
}
