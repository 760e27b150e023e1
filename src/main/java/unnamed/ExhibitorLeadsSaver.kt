/*
 * Replaces all stored exhibitor leads with the leads in a response, converting each with
 * transform() and inserting them one by one.
 */
package unnamed

import com.zoho.backstage.model.onAir.expo.SiteExhibitorLeadsResponse
import com.zoho.backstage.room.BackstageDatabase

internal object ExhibitorLeadsSaver : Function1<SiteExhibitorLeadsResponse, Unit> {
    override fun invoke(p1: SiteExhibitorLeadsResponse) {
        val database = BackstageDatabase.getInstance()
        // Clearing first removes leads that are absent from the response, and an empty list leaves
        // the table empty.
        database.exhibitorLeadsDao().deleteAll()
        p1.exhibitorLeads.forEach { entity ->
            database.exhibitorLeadsDao().insert(entity.transform())
        }
    }
}
