package unnamed

import io.reactivex.functions.Action

/**
 * After a profile save from the account's profile edit screen: the form starts again from the
 * saved profile and the user is told it was saved.
 */
class ProfileSaveConsumer(private val viewModel: ProfileEditViewModel) : Action {
    override fun run() {
        viewModel.onSaved()
        JoinDialogs.showToast(LanguageStrings["msg.member.profile.successfully.saved"]
            ?: viewModel.context.getString(com.studymetro.attendee.R.string.profile_saved))
    }
}
