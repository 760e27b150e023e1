package unnamed

import androidx.databinding.ObservableField
import com.zoho.backstage.activity.PortalMainActivity

/**
 * The portal home's search box state, bound to its layout as `searchView`: the current query and
 * the opening of the box.
 */
class PortalSearchCallback(private val activity: PortalMainActivity) {

    /** The text of the search box; cleared when the box closes. */
    val searchQuery = ObservableField("")

    /** The search box was opened: a new search starts with an empty query. */
    fun onSearchOpened() {
        searchQuery.set("")
        UserSession.setSearchClosed(false)
    }
}
