package unnamed

import com.zoho.backstage.EventDataManager
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity
import io.reactivex.functions.Function

/**
 * Stores a fetched list of the portal's events: keeps the rows whose status the portal home lists
 * ([PortalRepository.RequestParams.statuses]), reports the events that were already stored as
 * updated, writes the rows and passes them on. Runs on the fetch's worker thread.
 */
class PortalEventsMapper(
    private val params: PortalRepository.RequestParams,
    private val dao: PortalEventMetaDao,
) : Function<List<PortalEventMetaEntity>, List<PortalEventMetaEntity>> {

    override fun apply(events: List<PortalEventMetaEntity>): List<PortalEventMetaEntity> {
        val rows = events.filter { it.status in params.statuses }
        val eventIds = rows.map { it.eventId }
        EventDataManager.onEventsUpdated(dao.getSavedEventIds(eventIds))
        dao.insertAll(rows)
        return rows
    }
}
