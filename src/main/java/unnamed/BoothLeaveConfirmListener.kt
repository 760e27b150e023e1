package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.BackstageDatabase

/**
 * "Yes" on the confirmation shown before a visitor enters a booth. A visitor who is not one of the
 * booth's members was asked to share their details with the exhibitor: agreeing shares the
 * contact, then the booth opens (joined when [join]).
 */
class BoothLeaveConfirmListener(
    private val dialog: AlertDialog,
    private val activity: UnifiedSessionJoinActivity,
    private val exhibitorId: String,
    private val join: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        val portalId = activity.getPortalId()!!
        val eventId = activity.getEventId()!!
        val user = UserProfileHelper.getUserProfile(portalId, eventId, BackstageDatabase.getInstance().userProfileDao())!!
        if (BackstageDatabase.getInstance().exhibitorMemberDao().find(exhibitorId, user.id) == null) {
            EventRepository.shareContactWithExhibitor(portalId, eventId, exhibitorId)
        }
        activity.openBooth(exhibitorId, join)
    }
}
