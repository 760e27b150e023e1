package unnamed

import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import java.util.concurrent.Callable

/**
 * The value a finished step of the session screen hands on: the screen itself, for the step's
 * success handler ([kind] tells the call sites apart).
 */
class ActivityCallable(private val activity: UnifiedSessionJoinActivity, private val kind: Int) :
    Callable<UnifiedSessionJoinActivity> {

    override fun call(): UnifiedSessionJoinActivity = activity
}
