/*
 * Caches a handout response and its documents, keyed by document id, in NetworkTablesStore, then
 * fetches the presentation resources, stores them and subscribes to handout updates, sending
 * failures to onLoadFailed.
 */
package unnamed

import com.zoho.backstage.model.onAir.HandoutResponse
import kotlin.jvm.internal.Lambda

class HandoutsLoader(
    val pubId: String,
    val cid: String
) : Lambda<Unit>(1), Function1<HandoutResponse, Unit> {

    override fun invoke(res: HandoutResponse) {
        // An empty sessionHandouts list skips both the caching and the fetch, so the earlier data
        // stays in place.
        if (res.sessionHandouts.isNotEmpty()) {
            NetworkTablesStore.handouts = res
            res.documents.forEach {
                NetworkTablesStore.handoutDocuments[it.id] = it
            }
            ApiClientProvider.api.getPresentationResources(pubId, cid, UserSession.getAuthToken())
                .map { HandoutMapper.storeHandouts(it) }
                .flatMap { HandoutErrorHandler.subscribeHandoutUpdates(it); }
                .subscribe({ }, { HandoutErrorHandler.onLoadFailed(it) })
        }
    }
}
