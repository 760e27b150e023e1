package unnamed

import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity
import io.reactivex.functions.Consumer

/**
 * Shows the signed-in user in the drawer header of [viewModel]: the profile found by
 * [UserDetailsMapper], the name and e-mail, and the rows the user's roles in the event open.
 */
class UserDetailsConsumer(private val viewModel: EventHeaderViewModel) : Consumer<UserDetailsEntity> {

    override fun accept(details: UserDetailsEntity) {
        val profile = viewModel.userProfileData
        viewModel.userProfile.set(profile)
        viewModel.guestName.set(" " + (profile?.fullName ?: details.email.orEmpty()))
        viewModel.inputText.set(profile?.email ?: details.email.orEmpty())
        viewModel.loadingIndicator.set(viewModel.primaryColor)
        viewModel.showTickets.set(viewModel.hasTickets.get())
        viewModel.showOrders.set(viewModel.hasTickets.get())
        viewModel.showSessions.set(details.isSpeaker)
        viewModel.showSponsor.set(details.isBoothBuyer || details.isBoothMember)
    }
}
