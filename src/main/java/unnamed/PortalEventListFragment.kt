/*
 * Shows the live portal events in a RecyclerView, fetching them page by page from the portal API
 * and answering search callbacks. onViewCreated wires the adapter and a bottom-of-list scroll
 * listener, then calls loadEvents. loadEvents either uses stored events, marks a pending reload
 * when offline, or fetches a page. A fetched page is merged into loadedEvents, kept in
 * cachedEvents when unsearched, copied by showEvents into displayedEvents, and written to the Room
 * database. currentPage, nextPage, pageSize and canLoadMore are shared by scrolling and search,
 * and together decide which page is requested next.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.AppShortcuts
import com.zoho.backstage.activity.PortalMainActivity
import com.zoho.backstage.model.networkResponse.Meta
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList

/**
 * paginationEnabled decides whether scrolling asks for further pages or every fetch replaces the
 * list with page 1.
 */
class PortalEventListFragment(private val listener:PortalEventListingListener,private var paginationEnabled:Boolean): Fragment(), SearchQueryListener, PortalListVisibilityListener {

    lateinit var baseBinding: FragmentPortalEventListBinding
    lateinit var eventsMeta: Meta
    /**
     * Size of the last page fetched, for browsing or search alike; below 30 it marks the last page
     * and loadEvents stops fetching, so search resets it to 30.
     */
    private var pageSize: Int = 30
    private val database: BackstageDatabase = BackstageDatabase.getInstance()
    /**
     * Next page of the unsearched list; nextPage plays the same role for the current search and is
     * reset to 1 whenever the query changes.
     */
    private var currentPage: Int = 1
    private var nextPage = 1
    private var canLoadMore = true
    private var searchQuery = ""
    lateinit var eventListAdapter: PortalEventListAdapter
    /**
     * cachedEvents holds the unsearched events fetched so far and loadedEvents the list being
     * built. displayedEvents is the list the adapter was built with, so it is only refilled in
     * place.
     */
    private val cachedEvents: ArrayList<PortalEventMetaEntity> = ArrayList()
    private val displayedEvents: ArrayList<PortalEventMetaEntity> = ArrayList()
    private val loadedEvents: ArrayList<PortalEventMetaEntity> = ArrayList()
    private val eventsSubject: BehaviorSubject<List<PortalEventMetaEntity>> = BehaviorSubject.createDefault(displayedEvents.toList())
    private val statusFilters: ArrayList<String> = ArrayList()


    companion object{
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPortalEventListBinding.inflate(inflater, container, false).root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.getBinding<FragmentPortalEventListBinding>(view) ?: return
        baseBinding = binding
        // The !! throws when neither session holds events meta.
        eventsMeta = UserSession.getEventsMeta() ?: AppSession.getInstance().eventsMeta!!
        eventListAdapter = PortalEventListAdapter(requireActivity(), displayedEvents, this, baseBinding.portalEventList.noResults, baseBinding.portalEventList.noResultsAnimation)
        baseBinding.portalEventList.noResultsAnimation.visibility = View.GONE
        PortalSearchListeners.liveListener = this
        if(eventsMeta.liveCount>0){
            statusFilters.add("live")
        }
        if(eventsMeta.completedCount>0){
            statusFilters.add("completed")
        }
        baseBinding.portalEventList.recyclerView.adapter = eventListAdapter
        baseBinding.portalEventList.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //if scrolled to bottom
                if (!recyclerView.canScrollVertically(1)) {
                    if (canLoadMore) {
                        // Cleared before loading so repeated scroll callbacks at the bottom start
                        // only one request; it is set back to true only when a request succeeds and the list pages.
                        canLoadMore = false
                        // Passing searchQuery fetches the next page of the current search, or of
                        // the unsearched list when the query is empty.
                        loadEvents(searchQuery)
                    }
                }
            }
        })
        loadEvents("")
    }

    fun loadEvents(q: String?) {
        var page = currentPage
            if(q!=null && q.isNotEmpty()){
                page = nextPage
            }

        val downloadedFully = UserSession.isEventsDownloadedFully()
        val eventsDownloaded = database.portalEventMetaDao().hasEvents()
        val dbEventsCount = database.portalEventMetaDao().getLiveEventsCount()
        val hasAllLiveEvents = eventsMeta.liveCount == dbEventsCount
        // All live events are already stored: the stored live count equals eventsMeta.liveCount
        // and the session marks the download finished, so no request is made.
        if (eventsDownloaded && hasAllLiveEvents && downloadedFully) {
            reloadEvents(page)
        } else if (eventsDownloaded && !NetworkUtil.isConnected(requireActivity())) {
            reloadEvents(page,q,true)
        } else if (pageSize >= 30 || !paginationEnabled) {
           page = if(paginationEnabled) page else {
               currentPage = 1
               1
           }
            baseBinding.portalEventList.viewMore.visibility = View.VISIBLE
            // No second request while this one runs (the list's first layout reports a scroll too).
            canLoadMore = false
            ApiClientProvider.api.getPortalEvents(page, "live", q)
                .doOnSuccess { entities ->
                    activity?.runOnUiThread {
                        // Posted to the UI thread because this callback runs on whatever thread
                        // the API emits on.
                        // Without pagination the one page is the whole list: a reload (the view made again) replaces it.
                        if (!paginationEnabled) loadedEvents.clear()
                        else if (q.isNullOrEmpty()) loadedEvents.apply { clear(); addAll(cachedEvents) }
                        loadedEvents.addAll(entities)
                        // The unsearched list is kept to show again when a search is cleared.
                        if (q.isNullOrEmpty()) cachedEvents.apply { clear(); addAll(loadedEvents) }
                        showEvents(loadedEvents)
                    }
                    // The next scroll to the bottom asks for the page after this one; a short page is the last.
                    pageSize = entities.size
                    if (q.isNullOrEmpty()) currentPage++ else nextPage++
                    // Without pagination the one page is the whole list.
                    canLoadMore = paginationEnabled
                    (activity as? PortalMainActivity)?.pendingReload = false
                    val eventDao = database.portalEventMetaDao()
                    val result = entities.toList()
                    val eventIds = result.map { it.eventId }
                    val savedLiveEvents = eventDao.getSavedEventIds(eventIds)
                    // The saved ids among the fetched events are read before the new rows are
                    // inserted; the launcher shortcuts are published again from the stored events.
                    AppShortcuts.publishShortcuts()
                    database.eventDao().deleteEvents(eventIds)
                    eventDao.insertAll(result)
                }
                .doOnSubscribe { }
                .doOnError {
                    activity?.runOnUiThread {
                        // On failure only the view-more row is hidden; the lists stay as they
                        // were.
                        baseBinding.portalEventList.viewMore.visibility = View.GONE
                    }
                }
                .subscribe({ }, { })
        }
        else if(q!=null && q.isEmpty()){
            showEvents(cachedEvents)
        }
    }

    /**
     * Copies rather than swapping lists, so callers may change their list afterwards without
     * touching what is shown.
     */
    private fun showEvents(loadedEvents: ArrayList<PortalEventMetaEntity>) {
        displayedEvents.clear()
        displayedEvents.addAll(loadedEvents)
        activity?.runOnUiThread{
            eventListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Every change restarts the search at its first page; an empty query shows the cache without a
     * request.
     */
    override fun onSearchQueryChanged(q: String) {
        searchQuery = q
        nextPage = 1
        loadedEvents.clear()
        if(q.isEmpty()){
            showEvents(cachedEvents)
        }else{
            pageSize = 30
            loadEvents(q)
        }
    }

    override fun onSearchQuerySubmitted(query: String) {
        // A submit of the query already applied through onSearchQueryChanged starts no second
        // request.
        if(query == searchQuery){
            return
        }
        searchQuery = query
        if(query.isNotEmpty()){
            nextPage = 1
            loadedEvents.clear()
            pageSize = 30
        }
        // An empty submitted query keeps pageSize and currentPage, so it fetches the next
        // unsearched page or, after a short page, shows the cache.
        loadEvents(query)
    }

    override fun onSearchClosed() {
        val imm = baseBinding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(baseBinding.root.windowToken, 0)
        UserSession.setSearchClosed(true)
        (ActivityUtils.findActivity(context) as MultiEventBaseActivity).onSearchClosed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Same as clearing the query: back to the cached unsearched list, with no request.
     */
    override fun resetSearch() {
        nextPage = 1
        searchQuery = ""
        loadedEvents.clear()
        showEvents(cachedEvents)
    }

    private fun reloadEvents(
        page: Int,
        q: String? = "",
        internetDisconnected: Boolean? = false)
    {
        // Only page 1 shows the progress bar and an empty list, and marks the activity's
        // pendingReload when offline; later pages do nothing here.
        if(page==1)
        {
            internetDisconnected.let { if (it == true) {
                (activity as PortalMainActivity).pendingReload = true
            } }
            baseBinding.portalEventList.viewMore.visibility = View.VISIBLE
            baseBinding.progressBar.visibility = View.VISIBLE
            activity?.runOnUiThread {
                showEvents(ArrayList())
            }
        }
    }

}
