package unnamed

import com.studymetro.attendee.R
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** The new profile photo is saved and the profile synced: the member cards show it. */
class PhotoUploadSuccessHandler(private val activity: UnifiedSessionJoinActivity) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        activity.remoteMembersAdapter.notifyDataSetChanged()
        JoinDialogs.showToast(R.string.profile_photo_updated)
    }
}
