package unnamed

import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity

/** What the portal home asks the server for when it fetches the portal's events. */
object PortalRepository {

    /** The statuses whose events the portal home lists, in tab order. */
    class RequestParams(val statuses: List<String>)

    /** The portal home lists live and completed events. */
    @JvmStatic
    fun getRequestParams(): RequestParams =
        RequestParams(listOf(PortalEventMetaEntity.STATUS_LIVE, PortalEventMetaEntity.STATUS_COMPLETED))
}
