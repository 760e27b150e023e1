package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.studymetro.attendee.R
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity

/**
 * The rows of a portal event list page (layout event_list_item): each shows the event's name and
 * status and opens the event's screen when tapped. [events] is the page's own list, changed in
 * place by the page; with no rows the page's "no results" text and animation are shown instead.
 */
class PortalEventListAdapter(
    private val activity: Activity,
    private val events: List<PortalEventMetaEntity>,
    private val searchListener: SearchQueryListener,
    private val noResults: TextView,
    private val noResultsAnimation: LottieAnimationView,
) : RecyclerView.Adapter<PortalEventListAdapter.EventViewHolder>() {

    /** One event row. */
    class EventViewHolder(val binding: EventListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
        EventViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.event_list_item, parent, false)
        )

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]
        holder.binding.eventName.text = event.name
        holder.binding.eventStatus.text = event.status
        holder.binding.root.setOnClickListener { openEvent(event) }
    }

    override fun getItemCount(): Int {
        // Set after the list's layout, which calls this: a view hidden during a layout keeps its place.
        noResults.post {
            val empty = events.isEmpty()
            noResults.visibility = if (empty) View.VISIBLE else View.GONE
            noResultsAnimation.visibility = if (empty) View.VISIBLE else View.GONE
        }
        return events.size
    }

    /** Closes the search (and its keyboard) and opens the event screen for [event], in its portal. */
    private fun openEvent(event: PortalEventMetaEntity) {
        searchListener.onSearchClosed()
        val intent = Intent().setClassName(activity, EVENT_ACTIVITY)
            .putExtra(BaseActivity.EXTRA_EVENT_ID, event.eventId)
            .putExtra(BaseActivity.EXTRA_PORTAL_ID, event.portalId)
        activity.startActivity(intent)
    }

    private companion object {
        /** The event screen, started by name. */
        const val EVENT_ACTIVITY = "com.zoho.backstage.activity.EventActivity"
    }

    /** [items], a page just loaded, end the shown list: their rows are inserted at its end. */
    fun appendItems(items: List<PortalEventMetaEntity>) {
        notifyItemRangeInserted((events.size - items.size).coerceAtLeast(0), items.size)
    }
}
