/*
 * Fills the drawer's RecyclerView with one row per non-hidden navbar link, each driven by a
 * NavLinkViewModel built anew on every bind. A holder keeps at most one model: bind releases the
 * old one before storing the new, and recycling releases and clears it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.model.site.Languages
import com.zoho.backstage.model.site.Links

/**
 * The event screen drawer's list of the site's pages: one row (layout nav_list_item, a
 * [NavLinkViewModel]) per visible link of the site's navbar. The row of the page shown is marked
 * (from [pages]); a tap opens the link's page, or opens and closes its sub links.
 */
class EventListAdapter(
    private val context: Context,
    private val flavorCommunicator: ListDataSource,
    private val pages: AdapterLifecycle,
    private val languageChangeCallback: (Languages) -> Unit,
) : RecyclerView.Adapter<EventListAdapter.LinkHolder>() {

    /**
     * Read once at construction: a missing template, navbar or link list gives zero rows, and
     * later template changes need a new adapter.
     */
    private val links: List<Links> =
        AppSession.getInstance().siteTemplate?.navbar?.links.orEmpty().filter { !it.hidden }

    class LinkHolder(val binding: NavListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var viewModel: NavLinkViewModel? = null
    }

    override fun getItemCount(): Int = links.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder =
        LinkHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.nav_list_item, parent, false))

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        val link = links[position]
        val viewModel = NavLinkViewModel(context, flavorCommunicator, link, pages.selectedPageIds, languageChangeCallback)
        viewModel.refreshPageList()
        holder.viewModel?.release()
        holder.viewModel = viewModel
        holder.binding.setViewModel(viewModel)
        holder.binding.subLinkList.adapter = viewModel.pageAdapter
        holder.binding.root.setOnClickListener { view ->
            val pageId = link.link?.linkProps?.pageId
            // Rows with sub links or no page id only expand or collapse; e.g. a link with a page
            // id and no sub links closes the drawer, then opens that page.
            if (viewModel.hasSubLinks.get() || pageId == null) {
                viewModel.toggleExpanded(view)
            } else {
                val activity = ActivityUtils.findActivity(view.context) as EventActivity
                activity.closeDrawer()
                activity.openPage(pageId)
            }
        }
        // Applies the new model at once so a reused row doesn't keep showing the previous link
        // until the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: LinkHolder) {
        holder.viewModel?.release()
        holder.viewModel = null
    }
}
