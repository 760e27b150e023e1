package unnamed

import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.Completable
import io.reactivex.functions.Function

/** Stores the profile the server gives back after a save, so every screen shows the saved values. */
object ProfileSaveRequestMapper : Function<UserProfileResponse, Completable> {
    override fun apply(response: UserProfileResponse): Completable = Completable.fromAction {
        BackstageDatabase.getInstance().userProfileDao().insert(response.transform())
    }
}
