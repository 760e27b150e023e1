package unnamed

import android.view.View

/** The session screen's controls (its layout's handlers call these). */
interface SessionJoinCallbacks {
    fun onUpdateCameraState(v: View)

    fun requestMic(view: View)

    fun openNavDrawer(view: View)

    fun exitModule(confirm: Boolean?)

    fun moduleBasedShowDetail(view: View)

    fun showSessions(view: View)

    fun showExhibitors(view: View)

    fun showNetworkTables(view: View)

    fun showMeetings(view: View)
}
