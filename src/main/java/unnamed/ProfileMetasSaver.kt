/*
 * Inserts each received ProfileMetas object through the DAO of the database given at construction.
 */
package unnamed

import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.room.BackstageDatabase

internal class ProfileMetasSaver(
    private val database: BackstageDatabase
) : Function1<ProfileMetas, Unit> {
    override fun invoke(p1: ProfileMetas) {
        database.profileMetasDao().insert(p1)
    }
}
