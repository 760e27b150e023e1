/*
 * Replaces all stored profile metas with the response's: deletes every row, then inserts the new
 * list.
 */
package unnamed

import com.zoho.backstage.model.onAir.ProfilesResponse
import com.zoho.backstage.room.BackstageDatabase

internal object ProfilesResponseHandler : (ProfilesResponse) -> Unit {
    override fun invoke(profilesResponse: ProfilesResponse) {
        val dao = BackstageDatabase.getInstance().profileMetasDao()
        dao.deleteAll()
        dao.insertAll(profilesResponse.profileMetas)
    }
}
