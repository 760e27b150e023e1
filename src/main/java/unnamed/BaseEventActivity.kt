package unnamed

import android.os.Bundle
import android.view.View

/**
 * Base of the screens that belong to one event (its id and portal id come in the intent, see
 * [BaseActivity.getEventId]). Such a screen may supply its content from [contentView] and start
 * its work in [onEventReady], which runs once the screen is created.
 */
abstract class BaseEventActivity : BaseActivity() {

    open fun contentView(): View? = null

    open fun onEventReady(savedInstanceState: Bundle?) {}

    override fun resolveContentView(): View? = super.resolveContentView() ?: contentView()

    /** The event screen in front is the one the event's sheets and dialogs are shown on. */
    override fun onResume() {
        super.onResume()
        GlobalEventHolder.currentActivity = this
    }

    override fun onDestroy() {
        if (GlobalEventHolder.currentActivity === this) {
            GlobalEventHolder.currentActivity = null
        }
        super.onDestroy()
    }

    /** The screen is fully created here, subclass onCreate included, so the event work can start. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onEventReady(savedInstanceState)
    }
}
