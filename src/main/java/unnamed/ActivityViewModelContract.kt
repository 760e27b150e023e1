package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * A screen that opens other screens for its view models and click handlers: [navigateTo] starts
 * [Activity] classes with optional intent flags and extras, for a result when a request code is
 * given, and can close the calling screen. Implemented by activities only.
 */
interface ActivityViewModelContract {

    fun navigateTo(
        target: Class<out Activity>,
        flags: Int? = null,
        extras: Bundle? = null,
        requestCode: Int? = null,
        finishCurrent: Boolean = false,
    ) {
        val activity = this as Activity
        val intent = Intent(activity, target)
        flags?.let { intent.addFlags(it) }
        extras?.let { intent.putExtras(it) }
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivity(intent)
        }
        if (finishCurrent) {
            activity.finish()
        }
    }
}
