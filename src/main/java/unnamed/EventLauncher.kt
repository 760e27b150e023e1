package unnamed

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Opens an event's screen once the user may enter it, for example after a ticket's code was
 * validated on the sign-in screen.
 */
object EventLauncher {

    /** The event screen, started by name. */
    private const val EVENT_ACTIVITY = "com.zoho.backstage.activity.EventActivity"

    /**
     * Starts the event screen for [eventId] of [portalId] when subscribed, on the main thread. The
     * event screen here keeps no bookmarks list to go back to, so [mayBack2OpenBookmarks] changes
     * nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun openEvent(
        context: Context,
        portalId: String,
        eventId: String,
        @Suppress("UNUSED_PARAMETER") mayBack2OpenBookmarks: Boolean = true
    ): Completable = Completable.fromAction {
        val intent = Intent().setClassName(context, EVENT_ACTIVITY)
            .putExtra(BaseActivity.EXTRA_EVENT_ID, eventId)
            .putExtra(BaseActivity.EXTRA_PORTAL_ID, portalId)
        if (ActivityUtils.findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }.subscribeOn(AndroidSchedulers.mainThread())
}
