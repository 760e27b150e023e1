package unnamed

import android.content.Intent
import android.view.View
import com.zoho.backstage.accountSettings.AccountSettings
import com.zoho.backstage.accountSettings.edit.ProfileEditActivity

/** Click on the account settings screen's profile header: opens the profile edit screen. */
class BindingClickListener(private val activity: AccountSettings) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, ProfileEditActivity::class.java))
    }
}
