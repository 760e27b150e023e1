package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.ResultReceiver
import androidx.lifecycle.MutableLiveData
import com.studymetro.attendee.R

/**
 * Backs the screen that compares signing in with a ticket and with an email
 * (LoginEmailBenefitsFragment, layout login_email_benfits_fragment): the icon and message of the
 * selected tab, starting on the ticket tab (tab 0), and the tabs' icons. [onBack] leaves the
 * screen; [resultReceiver] is the sign-in caller's.
 */
class LoginEmailViewModel(
    context: Context,
    @JvmField val resultReceiver: ResultReceiver?,
    @JvmField val onBack: () -> Unit
) : ViewHolderBase(context) {

    /** Icon of the ticket tab: ticket sign-in lacks what the message names. */
    @JvmField
    val ticketTabIcon: Drawable? = ColorResources.getDrawable(R.drawable.checked_not_red)

    /** Icon of the email tab: email sign-in offers what the message names. */
    @JvmField
    val emailTabIcon: Drawable? = ColorResources.getDrawable(R.drawable.checked_green_new)

    /** The selected tab's icon. */
    @JvmField
    val icon = MutableLiveData<Drawable?>(ticketTabIcon)

    /** The selected tab's message. */
    @JvmField
    val message = MutableLiveData<String>(
        LanguageStrings.get("lbl.login.with.ticket.and.name")
            ?: context.getString(R.string.sign_in_ticket_id_name)
    )
}
