/*
 * Shows completed portal events, paged in from the API, with a separate paged list for search
 * results. onViewCreated sets up the adapter over completedEvents and a bottom-scroll listener,
 * then loads the first page. The search callbacks reset the search paging state and call
 * loadEvents with the query. loadEvents does one of two things: it redisplays the in-memory lists
 * when the cache is usable or the device is offline, or it fetches one page, appends it to
 * defaultEvents or searchResults, and writes the metadata to the Room database.
 * updateCompletedList copies the chosen list into completedEvents, the list the adapter shows.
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
import com.zoho.backstage.EventDataManager
import com.zoho.backstage.activity.PortalMainActivity
import com.zoho.backstage.model.networkResponse.Meta
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.portalEventMeta.PortalEventMetaEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * With paginated false, every load asks for page 1 and, after a successful load, canLoadMore stays
 * false.
 */
class CompletedPortalEventListFragment(@JvmField val listener: PortalEventListingListener, @JvmField var paginated: Boolean) :
    Fragment(), SearchQueryListener, PortalListVisibilityListener {

    private lateinit var baseBinding: FragmentCompletedEventListBinding
    private lateinit var eventsMeta: Meta
    private lateinit var eventListAdapter: PortalEventListAdapter
    /**
     * Holds the size of the last page received; in paginated mode, a value below 30 stops further
     * loads. defaultPageLimit tracks the unfiltered list on its own, so a short search page does
     * not end default paging.
     */
    @JvmField var pageLimit = 30
    private var defaultPageLimit = 30
    private val disposables = CompositeDisposable()
    @JvmField var page = 1
    @JvmField var searchPage = 1
    private var canLoadMore = true
    /**
     * Scroll-triggered loads pass this, so paging continues whichever search is active.
     */
    private var searchQuery: String? = ""
    /**
     * The adapter holds this instance, so updateCompletedList refills it in place rather than
     * replacing it.
     */
    @JvmField var completedEvents: ArrayList<PortalEventMetaEntity> = ArrayList()
    @JvmField var defaultEvents: ArrayList<PortalEventMetaEntity> = ArrayList()
    @JvmField var searchResults: ArrayList<PortalEventMetaEntity> = ArrayList()
    @JvmField val eventsState = BehaviorSubject.createDefault(completedEvents.toList())
    val database = BackstageDatabase.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view comes from onCreateView, which inflated it through the generated binding class,
        // so its binding can be looked up here.
        baseBinding = DataBindingUtil.getBinding<FragmentCompletedEventListBinding>(view) ?: return
        // The user session's metadata is preferred; its completedCount is later compared with the
        // stored row count.
        eventsMeta = UserSession.getEventsMeta() ?: AppSession.getInstance().eventsMeta!!
        eventListAdapter = PortalEventListAdapter(
            requireActivity(),
            completedEvents,
            this,
            baseBinding.completedPortalEventList.noResults,
            baseBinding.completedPortalEventList.noResultsAnimation
        )
        baseBinding.completedPortalEventList.noResultsAnimation.hide()
        // Registers this fragment to receive search events for the completed list.
        PortalSearchListeners.completedListener = this
        baseBinding.completedPortalEventList.recyclerView.adapter = eventListAdapter
        baseBinding.completedPortalEventList.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads only when the list can't scroll further down. canLoadMore blocks repeat
                // calls until a successful response of a paged list sets it again.
                if (recyclerView.canScrollVertically(1) || !canLoadMore) return
                canLoadMore = false
                loadEvents(searchQuery)
            }
        })

        // Called with its default empty query, so the first load fills the default list.
        loadEvents()
    }

    fun getBaseBinding(): FragmentCompletedEventListBinding = baseBinding

    fun getEventListAdapter(): PortalEventListAdapter = eventListAdapter

    companion object Helpers {
        @JvmStatic
        @JvmOverloads
        fun CompletedPortalEventListFragment.hideProgressAndRefresh(
            currentPage: Int,
            query: String? = "",
            invalidateAuth: Boolean = false,
        ) {
            // Only a first-page refresh redisplays a list; for later pages the call does nothing.
            if (currentPage == 1) {
                // Marks the activity to reload later, as used on the offline path.
                if (invalidateAuth) (activity as PortalMainActivity).pendingReload = true
                getBaseBinding().run {
                    completedPortalEventList.viewMore.hide()
                    progressBar.hide()
                }
                activity?.runOnUiThread {
                    updateCompletedList(if (query.isNullOrEmpty()) defaultEvents else searchResults)
                }
            }
        }
    }

    /**
     * An empty query restores the default list without a request. Otherwise pageLimit is reset to
     * 30 so the short-page guard in loadEvents does not block the first search page.
     */
    override fun onSearchQueryChanged(newSearchQuery: String) {
        searchQuery = newSearchQuery
        searchPage = 1
        searchResults.clear()
        if (newSearchQuery.isEmpty()) {
            updateCompletedList(defaultEvents)
            return
        }
        pageLimit = 30
        loadEvents(newSearchQuery)
    }

    override fun onSearchQuerySubmitted(newSearchQuery: String) {
        // Submitting the query already in use is ignored.
        if (newSearchQuery == searchQuery) return
        searchQuery = newSearchQuery
        searchPage = 1
        if (!newSearchQuery.isNullOrEmpty()) {
            searchResults.clear()
            pageLimit = 30
        }
        // An empty submitted query still reaches loadEvents, which then works on the default list
        // and its page.
        loadEvents(newSearchQuery)
    }

    override fun onSearchClosed() {
        val root = baseBinding.root
        val inputMethodManager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(root.windowToken, 0)
        // Makes the next loadEvents redisplay stored lists once instead of fetching.
        UserSession.setUseCachedEvents(true)
        (findActivity(context) as MultiEventBaseActivity).hideKeyboard()
    }

    fun loadEvents(query: String? = "") {
        // For example, with page 3 and searchPage 1, a query "x" requests page 1 and an empty
        // query requests page 3.
        val currentPage = if (query.isNullOrEmpty()) page else searchPage
        val useCachedEvents = UserSession.shouldUseCachedEvents()
        val hasEvents = database.portalEventMetaDao().hasEvents()
        // The cache counts as complete only when the metadata's completed count equals the stored
        // row count, for example 45 and 45.
        val allEventsStored = eventsMeta.completedCount == database.portalEventMetaDao().getEventCount()
        if (hasEvents && allEventsStored && useCachedEvents) {
            hideProgressAndRefresh(currentPage)
            // The cache flag is used once, then turned off.
            UserSession.setUseCachedEvents(false)
            return
        }
        UserSession.setUseCachedEvents(false)
        // Offline with stored events: the in-memory list is shown and a reload is flagged for
        // later.
        if (hasEvents && !NetworkUtil.isConnected(requireActivity())) {
            hideProgressAndRefresh(currentPage, query, true)
            return
        }
        // A last page shorter than 30 stops paginated loading; for example, 12 results mean no
        // further request. A null query skips the redisplay because query?.isEmpty() is then not
        // true.
        if ((if (query.isNullOrEmpty()) defaultPageLimit else pageLimit) < 30 && paginated) {
            if (query?.isEmpty() == true) {
                updateCompletedList(defaultEvents)
            }
            return
        }
        var requestPage = 1
        if (!paginated) {
            page = 1
        } else {
            requestPage = currentPage
        }
        baseBinding.completedPortalEventList.viewMore.hide()
        // No second request while this one runs (the list's first layout reports a scroll too).
        canLoadMore = false

        // Results are appended to the default or search list, depending on whether a query is set;
        // a first page replaces it.
        disposables.add(ApiClientProvider.api
            .getPortalEvents(requestPage, "completed", query)
            .doOnSuccess { entities ->
                activity?.runOnUiThread {
                    if (query.isNullOrEmpty()) {
                        if (requestPage == 1) defaultEvents.clear()
                        defaultEvents.addAll(entities)
                        updateCompletedList(defaultEvents)
                    } else {
                        if (requestPage == 1) searchResults.clear()
                        searchResults.addAll(entities)
                        updateCompletedList(searchResults)
                    }
                }
                // The next scroll to the bottom asks for the page after this one; a short page is
                // the last, and without pagination the one page is the whole list.
                pageLimit = entities.size
                if (query.isNullOrEmpty()) defaultPageLimit = entities.size
                if (query.isNullOrEmpty()) page++ else searchPage++
                canLoadMore = paginated
                (activity as? PortalMainActivity)?.pendingReload = false
                // Already stored events are reported as updated, and their stored details are
                // cleared (as in PortalEventListFragment) before the new metadata is inserted.
                database.portalEventMetaDao().let { eventMetaDao ->
                    val eventList = entities.toList()
                    val eventIds = eventList.map { it.eventId }
                    EventDataManager.onEventsUpdated(eventMetaDao.getSavedEventIds(eventIds))
                    database.eventDao().deleteEvents(eventIds)
                    eventMetaDao.insertAll(eventList)
                }
            }
            .doOnSubscribe { }
            .doOnError {
                // After an error canLoadMore stays false, so scrolling does not retry until
                // another load succeeds.
                activity?.runOnUiThread {
                    baseBinding.completedPortalEventList.viewMore.hide()
                }
            }
            .subscribe({ }, { }))
    }

    override fun onDestroyView() {
        // Disposes pending requests so their callbacks cannot touch the binding after the view is
        // gone.
        disposables.clear()
        super.onDestroyView()
    }

    fun updateCompletedList(newEventList: ArrayList<PortalEventMetaEntity>) {
        completedEvents.clear()
        completedEvents.addAll(newEventList)
        activity?.runOnUiThread {
            // The whole list is redrawn, since the contents were replaced wholesale.
            eventListAdapter.notifyDataSetChanged()
        }
    }

    override fun resetSearch() {
        // Clears the search state and shows the default list again without a request.
        searchQuery = ""
        searchPage = 1
        searchResults.clear()
        updateCompletedList(defaultEvents)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container; onViewCreated later retrieves this binding
        // from the root view.
        return FragmentCompletedEventListBinding.inflate(inflater, container, false).root
    }
}
