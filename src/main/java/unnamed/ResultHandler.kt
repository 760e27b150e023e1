package unnamed

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity
import io.reactivex.functions.Consumer

/**
 * After the profile photo of the account's profile edit screen was put up or deleted and the
 * event refreshed: the screen reloads the stored profile, so it shows the new photo.
 */
class ResultHandler(private val activity: ProfileEditActivity) : Consumer<Any> {
    override fun accept(result: Any) {
        activity.viewModel.load()
    }
}
