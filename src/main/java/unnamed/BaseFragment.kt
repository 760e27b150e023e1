package unnamed

import androidx.fragment.app.Fragment

/**
 * Base of the sign-in screens shown in the sign-in activity's fragment container. Each names its
 * screen; the name is logged with the usage events whenever the screen comes to the front.
 */
abstract class BaseFragment : Fragment() {

    /** The screen's name in the usage log. */
    abstract fun getScreenTitle(): String

    override fun onResume() {
        super.onResume()
        Analytics.logEvent("screen" to getScreenTitle())
    }
}
