/*
 * Builds one NavLinkViewModel for each bound sub-link row and hands it to that row's binding.
 * Every view model shares the adapter's context, data source, page-id stream and language
 * callback. A holder keeps at most one view model at a time, because binding or recycling it
 * releases the one it had.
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
import io.reactivex.Observable

/**
 * The sub links under one row of the event screen drawer's page list (layout item_sub_nav_list,
 * a [NavLinkViewModel] each). The owning row fills [items]; a tap opens the sub link's page.
 */
class NavLinkAdapter(
    private val context: Context,
    private val flavorCommunicator: ListDataSource,
    private val selectedPageIds: Observable<String>,
    private val languageChangeCallback: (Languages) -> Unit,
) : RecyclerView.Adapter<NavLinkAdapter.SubLinkHolder>() {

    /**
     * The owning row fills and changes this list directly. Any notify call on the adapter is left
     * to that row.
     */
    @JvmField
    val items: MutableList<Links> = ArrayList()

    class SubLinkHolder(val binding: ItemSubNavListBinding) : RecyclerView.ViewHolder(binding.root) {
        var viewModel: NavLinkViewModel? = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubLinkHolder =
        SubLinkHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_sub_nav_list, parent, false))

    override fun onBindViewHolder(holder: SubLinkHolder, position: Int) {
        val link = items[position]
        val viewModel = NavLinkViewModel(context, flavorCommunicator, link, selectedPageIds, languageChangeCallback)
        // The holder's previous view model is released before the new one replaces it. Otherwise
        // every rebind of a holder would leave another view model alive.
        holder.viewModel?.release()
        holder.viewModel = viewModel
        holder.binding.setViewModel(viewModel)
        holder.binding.root.setOnClickListener { view ->
            val pageId = link.link?.linkProps?.pageId ?: return@setOnClickListener
            // The cast requires the row to sit inside an EventActivity. Any other host throws a
            // ClassCastException on tap.
            val activity = ActivityUtils.findActivity(view.context) as EventActivity
            activity.closeDrawer()
            activity.openPage(pageId)
        }
        // Binds now, not at the next frame, so a reused row never briefly shows its old link.
        holder.binding.executePendingBindings()
    }

    override fun onViewRecycled(holder: SubLinkHolder) {
        holder.viewModel?.release()
        holder.viewModel = null
    }
}
