package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.j
import com.zoho.backstage.login.LoginActivity

class LoginRedirectFragment : j() {
    /**
     * This fragment has no view. It exists only to redirect.
     */
    override fun o0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        null

    override fun j0(bundle: Bundle?) {
        U = true
        // The host activity must implement ActivityViewModelContract. Its extras are passed on to
        // the login screen.
        val activity = ActivityUtils.findActivity(J0())
        (activity as ActivityViewModelContract).navigateTo(LoginActivity::class.java, extras = v)
    }
}
