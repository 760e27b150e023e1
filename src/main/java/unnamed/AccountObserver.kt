package unnamed

import android.app.Activity
import androidx.lifecycle.Observer

/** Closes the settings screen once the user has signed out, as its account row no longer applies. */
class AccountObserver(private val activity: Activity) : Observer<LoginState> {
    override fun onChanged(value: LoginState) {
        if (value == LoginState.LOGGED_OUT) {
            activity.finish()
        }
    }
}
