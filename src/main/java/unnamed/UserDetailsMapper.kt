package unnamed

import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity
import io.reactivex.functions.Function

/**
 * Off the main thread, keeps the signed-in user's details of the event in [viewModel] and looks up
 * the profile they name, for [UserDetailsConsumer] to show in the drawer header.
 */
class UserDetailsMapper(private val viewModel: EventHeaderViewModel) : Function<UserDetailsEntity, UserDetailsEntity> {

    override fun apply(details: UserDetailsEntity): UserDetailsEntity {
        viewModel.userDetailsData = details
        viewModel.userProfileData = BackstageDatabase.getInstance().userProfileDao().loadById(details.userProfile)
        return details
    }
}
