package unnamed

import com.zoho.backstage.model.onAir.PresentationResourcesResponse

/** Keeps the event's presentation documents beside the session handouts, so both download alike. */
object HandoutMapper {
    /** Stores [response]'s documents by id (a repeated id overwrites) and passes [response] on. */
    fun storeHandouts(response: PresentationResourcesResponse): PresentationResourcesResponse {
        response.documents.forEach { NetworkTablesStore.handoutDocuments[it.id] = it }
        return response
    }
}
