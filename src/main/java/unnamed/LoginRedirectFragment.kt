/*
 * A fragment with no view that, as soon as it is created, asks its host activity to open
 * LoginActivity and passes its own arguments along as extras.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zoho.backstage.login.LoginActivity

class LoginRedirectFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The activity found from the context must implement ActivityViewModelContract, or the
        // cast throws.
        val activity = ActivityUtils.findActivity(requireContext())
        (activity as ActivityViewModelContract).navigateTo(LoginActivity::class.java, extras = arguments)
    }
}
