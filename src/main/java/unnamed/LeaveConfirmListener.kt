package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.backstage.activity.UnifiedSessionJoinActivity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity

/**
 * "Yes" on the confirmation shown before the user leaves the current room for an exhibitor's
 * booth: the room is left, then the booth opens, through the share-details confirmation for a
 * visitor who is not one of its members (as [UnifiedSessionJoinActivity.requestJoinExhibitor]
 * does when no room is open).
 */
class LeaveConfirmListener(
    private val dialog: AlertDialog,
    private val activity: UnifiedSessionJoinActivity,
    private val exhibitorId: String,
    private val user: UserProfileEntity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        activity.leaveCurrentModule()
        if (activity.database.exhibitorMemberDao().find(exhibitorId, user.id) == null) {
            activity.confirmLeaveBooth(exhibitorId, true)
        } else {
            activity.openBooth(exhibitorId, true)
        }
    }
}
