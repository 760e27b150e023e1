package unnamed

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Usage events of the app, written to the local log only. Custom parameters added once (such
 * as whether the user signs in by email) go with every later event.
 */
object Analytics {

    private const val TAG = "Analytics"

    private val customParams = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun addCustomParam(param: Pair<String, String>) {
        customParams[param.first] = param.second
    }

    @JvmStatic
    fun logEvent(vararg params: Pair<String, String>) {
        Log.i(TAG, (customParams + params).toString())
    }
}
