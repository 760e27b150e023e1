package unnamed

import android.view.View
import com.zoho.backstage.activity.UnifiedSessionJoinActivity

/** A click on the session screen's toolbar; [code] 0: the menu icon opens the drawer. */
class ActivityClickListener(private val activity: UnifiedSessionJoinActivity, private val code: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (code == 0) activity.openNavDrawer(view)
    }
}
