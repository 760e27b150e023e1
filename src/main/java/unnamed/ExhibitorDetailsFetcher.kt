/*
 * Fetches exhibitor details and stores them locally. User profiles are saved, the member table is
 * refilled with the booth members, and a lead-visibility flag derived from the expo and booth
 * facilities is written to shared preferences. The caller's scope is cancelled after success or
 * error.
 */
package unnamed

import android.app.Application
import com.zoho.backstage.model.web.expo.ExhibitorDetailsResponse
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.exhibitorMember.ExhibitorMemberEntity
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun fetchExhibitorDetails(eventId: String, exhibitorId: String, scope: CoroutineScope) {
    // The API call finishes before the Single is built, so subscribe only emits that finished
    // result into the success handler.
    Single.just(ApiClientProvider.backstageApi.getExhibitorDetails(eventId, exhibitorId, UserSession.getUserId(), false)).doOnSuccess { response: ExhibitorDetailsResponse ->
        response.let {
            BackstageDatabase.getInstance().apply {
                userProfileDao().saveResponses(it.userProfiles)
                exhibitorMemberDao().apply { deleteAll() }
                exhibitorMemberDao().insertAll(it.boothMembers.map { member -> ExhibitorMemberEntity.of(exhibitorId, member) })
            }
            // true without expo facilities; otherwise the last matching booth facility decides
            var isShown = true
            if (it.expoFacilities.isNotEmpty()) {
                isShown = false
                for (expoFacilities in it.expoFacilities) {
                    // Only facilities of type 4 can change the flag, so a non-empty facility list
                    // with no type 4 entry leaves it false.
                    if (expoFacilities.facilityType == 4) {
                        val id = expoFacilities.id
                        if (it.boothCategoryFacilities.isNotEmpty()) {
                            for (category in it.boothCategoryFacilities) {
                                if (category.expoFacility == id) {
                                    val boothFacilities = it.boothFacilities
                                    if (!boothFacilities.isNullOrEmpty()) {
                                        for (booth in boothFacilities) {
                                            if (booth.expoFacility == id) {
                                                // Example: two matching booth facilities with counts
                                                // 3 then 0 give false, because the later one
                                                // overwrites the earlier.
                                                isShown = booth.additionalCount > 0
                                            }
                                        }
                                        continue
                                    }
                                    // This is reached only when boothFacilities is null or empty,
                                    // so a matching category alone shows leads.
                                    isShown = true
                                }
                            }
                        }
                    }
                }
            }
            val key = "Preferences"
            AppContextProvider.getAppContext().apply {
                // The key joins exhibitorId and eventId with no separator, so "12" and "34" give
                // is_show_lead_1234.
                getSharedPreferences(key, Application.MODE_PRIVATE).edit().putBoolean("is_show_lead_${exhibitorId + eventId}", isShown).apply()
            }
        }
        scope.cancel()
    }.doOnError {
        scope.cancel()
    }.subscribe()
}
