/*
 * Adds the id of every profile in a booth member response to NetworkTablesStore.boothMemberIds; a
 * null profile list adds nothing.
 */
package unnamed

import com.zoho.backstage.model.onAir.expo.BoothMemberResponse

internal object BoothMemberIdCollector : Function1<BoothMemberResponse, Unit> {
    override fun invoke(p1: BoothMemberResponse) {
        p1.userProfiles?.forEach { profile ->
            NetworkTablesStore.boothMemberIds.add(profile.id)
        }
    }
}
