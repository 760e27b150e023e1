/*
 * Shows the user's portal events in up to two tabs, live and completed, with a search bar that can
 * also be filled by voice. On create it subscribes to stored event-status changes, to connectivity
 * changes and to a terms sync, then shows the spinner. `loadEvents` chooses the source. Offline or
 * logged in, tab data is rebuilt from the session's events meta on an IO coroutine; otherwise the
 * meta and the event list are fetched from the server. `meta`, `tabTexts` and `currentTabPosition`
 * are shared by tab building, tab selection, search routing and back handling. Search text is
 * debounced and sent to the live or completed listener, chosen by matching the current tab's
 * label.
 */
package com.zoho.backstage.activity

import unnamed.getEventsMeta

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.studymetro.attendee.R
import com.zoho.backstage.AppComponent
import com.zoho.backstage.NetworkStateMonitor
import com.zoho.backstage.appSettings.AppSettingsActivity
import com.zoho.backstage.model.networkResponse.Meta
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import unnamed.ActivityPortalMainBinding
import unnamed.Analytics
import unnamed.AppContextProvider
import unnamed.AppSession
import unnamed.MultiEventBaseActivity
import unnamed.CircularRevealAnimator
import unnamed.CompletedPortalEventListFragment
import unnamed.ConnectivityErrorHandler
import unnamed.EventStatusChangeHandler
import unnamed.EventStatusErrorHandler
import unnamed.FetchErrorHandler
import unnamed.FetchSuccessHandler
import unnamed.KeyboardUtils
import unnamed.NetworkUtil
import unnamed.PortalEventListFragment
import unnamed.PortalEventListingListener
import unnamed.PortalMainViewModel
import unnamed.ApiClientProvider
import unnamed.PortalRepository
import unnamed.PortalSearchCallback
import unnamed.PortalSearchListeners
import unnamed.PortalEventsMapper
import unnamed.FetchSubscribeHandler
import unnamed.SearchQueryListener
import unnamed.TextWatcherAdapter
import unnamed.UserSession
import unnamed.ViewPagerAdapter
import unnamed.hide
import unnamed.show

class PortalMainActivity : MultiEventBaseActivity(), PortalEventListingListener, SearchQueryListener {

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Index into both the tab layout and `tabTexts`. It is updated by the tab listener and used to
     * rewrite counts and to route search calls.
     */
    private var currentTabPosition = INITIAL_TAB
    /** Set while cached events are shown, so the next connection fetches them from the server. */
    var pendingReload = false
    /**
     * Tab selected when search opened; `hideSearch` selects it again.
     */
    private var tabBeforeSearch = 0
    /**
     * Latest events meta, taken from the session or from the server. It decides which tabs exist
     * and whether back is ignored.
     */
    private var meta: Meta? = null
    private val database = BackstageDatabase.getInstance()
    /**
     * Saved label for each tab in tab order, such as "Live (3)". Only the first word is compared
     * to tell the live tab from the completed one, so tab positions may shift freely.
     */
    private val tabTexts = arrayListOf<String>()
    /**
     * The first access inflates the layout and sets it as the content view, which is why
     * `onCreate` reads `binding.root` after `super.onCreate`.
     */
    val binding: ActivityPortalMainBinding by lazy {
        val binding = DataBindingUtil.setContentView<ActivityPortalMainBinding>(this, R.layout.activity_portal_main)
        binding.setViewModel(PortalMainViewModel(this, this, PortalSearchCallback(this)))
        binding
    }
    private val searchHint by lazy { AppContextProvider.getAppContext().getString(R.string.search_event) }
    /**
     * A lazy value is frozen on its first read. It has to be read before `openSearchScreen` sets
     * the flags to 0, or `hideSearch` would restore 0.
     */
    private val toolbarScrollFlags_ by lazy { (binding.toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags }

    /**
     * Built on first use, so it keeps the icon and box sizes from that moment. The radius is the
     * hypotenuse of the box width and the icon height; for example, a width of 300 and a height of
     * 40 give about 302.7.
     */
    private val searchRevealAnimator by lazy {
        // The centre x is the icon's x plus half its width in left-to-right layouts, and minus
        // half its width in right-to-left ones.
        val x = if (binding.root.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            binding.ivSearchIcon.x + binding.ivSearchIcon.width / 2
        } else {
            binding.ivSearchIcon.x - binding.ivSearchIcon.width / 2
        }
        val y = if (binding.root.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            binding.ivSearchIcon.y + binding.ivSearchIcon.height / 2
        } else {
            binding.ivSearchIcon.y + binding.ivSearchIcon.height / 2
        }
        CircularRevealAnimator(
                binding.searchBox,
                x,
                y,
                Math.hypot(binding.searchBox.width.toDouble(), binding.ivSearchIcon.height.toDouble()).toFloat()
        )
    }
    /**
     * `hideLoading` does nothing while this is false.
     */
    private var progressEnabled = true
    /**
     * Entry 0 labels the live tab and is used to recognise it; entry 2 labels the completed tab.
     */
    private val visitedStatusLabels by lazy { resources.getStringArray(R.array.visited_event_status) }

    private val liveAndCompletedStatuses = listOf("live", "completed")

    override fun hideKeyboard() {
        val root = binding.root
        val imm = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(root.windowToken, 0)
        super.hideKeyboard()
    }

    /**
     * Keeps the label's first word and swaps in the new count, so "Live (12)" with 3 becomes "Live
     * (3)". `tabTexts` is left unchanged, so `setTabText(tabTexts)` later restores the original
     * counts.
     */
    override fun updateTabCount(totalCount: Int) {
        binding.tabEvents.getTabAt(currentTabPosition)?.let {
            val currentTabText = tabTexts[currentTabPosition]
            it.text = currentTabText.split(" ")[0] + " (" + totalCount + ")"
        }
    }

    override fun hideLoading() {
        if (!progressEnabled) {
            return
        }
        binding.progressBar.hide()
        binding.contentRoot.show()
    }

    /**
     * Offline, cached data is shown. When logged in, cached data is shown and the server fetch is
     * deferred until the connectivity subscription sees a connection. Otherwise the data is
     * fetched at once.
     */
    override fun loadEvents() {
        if (!NetworkUtil.isConnected(this)) {
            getDataFromDb()
            return
        }
        if (UserSession.isLoggedIn()) {
            getDataFromDb()
            pendingReload = true
            return
        }
        fetchEventsFromServer()
    }

    override fun showLoading() {
        binding.progressBar.show()
        binding.contentRoot.hide()
    }

    /**
     * Runs on an IO coroutine, so view work is sent to the main thread. Tabs are rebuilt only for
     * non-zero counts: live 0 with completed 4 gives a single completed tab at index 0.
     */
    fun getDataFromDb() {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // The spinner appears only when nothing is stored, so cached lists are not hidden
            // behind it.
            if (!database.portalEventMetaDao().hasEvents()) {
                runOnUiThread {
                    showLoading()
                }
            }
            // The meta comes from the user session, not the database, and is copied to
            // `AppSession` for other screens.
            meta = UserSession.getEventsMeta()
            AppSession.getInstance().eventsMeta = meta
            val adapter = ViewPagerAdapter(supportFragmentManager)
            val newTabTexts = arrayListOf<String>()
            if (meta!!.liveCount > 0) {
                val tabText = visitedStatusLabels[0] + " (" + meta!!.liveCount + ")"
                newTabTexts.add(tabText)
                adapter.addFragment(PortalEventListFragment(this@PortalMainActivity, false), tabText)
            }
            if (meta!!.completedCount > 0) {
                val tabText = visitedStatusLabels[2] + " (" + meta!!.completedCount + ")"
                newTabTexts.add(tabText)
                adapter.addFragment(CompletedPortalEventListFragment(this@PortalMainActivity, false), tabText)
            }
            // `tabTexts` and the pager are swapped together on the main thread, which is where the
            // tab and search listeners read them.
            withContext(Dispatchers.Main) {
                tabTexts.clear()
                tabTexts.addAll(newTabTexts)
                binding.tabEvents.setTabText(tabTexts)
                binding.vpEvents.adapter = adapter
                binding.tabEvents.setupWithViewPager(binding.vpEvents)
            }
        }.invokeOnCompletion {
            scope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * Clears `pendingReload` first so later connectivity emissions do not start a second fetch.
     */
    private fun fetchEventsFromServer() {
        pendingReload = false
        val dao = database.portalEventMetaDao()
        val eventCount = dao.getEventCount()
        val isConnected = NetworkUtil.isConnected(null)
        // A shared boolean box lets the handler objects and `doFinally` see later updates. It
        // starts true when at most one event is stored and the device is connected.
        val isDataEmpty = Ref.BooleanRef()
        isDataEmpty.element = eventCount <= 1 && isConnected
        // With nothing stored and no connection, a message is shown. If the count is also 0, the
        // activity closes instead of showing an empty screen.
        if (!dao.hasEvents() && !isConnected) {
            NetworkUtil.showSnackMessage(R.string.no_internet)
            if (eventCount == 0) {
                finish()
                return
            }
        }
        // Taken before the calls and handed to the mapper that processes the event list.
        val params = PortalRepository.getRequestParams()
        disposables += ApiClientProvider.api.getEventsMeta()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { res ->
                meta = res.meta
                AppSession.getInstance().eventsMeta = meta
                // Recomputed from the server counts: live 1 with completed 0 gives 1 ≤ 1, so true.
                isDataEmpty.element = meta!!.liveCount + meta!!.completedCount <= 1 && isConnected
                // A local copy lets the null check smart-cast a mutable property.
                val currentMeta = meta
                if (currentMeta != null) {
                    val metaJson = GsonBuilder().create().toJson(currentMeta)
                    // The meta is stored as Gson JSON under "eventsMeta" in the "Preferences"
                    // file.
                    AppContextProvider.getAppContext().getSharedPreferences("Preferences", 0).edit().putString("eventsMeta", metaJson).apply()
                }
                // The list request starts only after the meta succeeds. Mapping runs on the IO
                // scheduler, and results come back on the main thread.
                disposables += ApiClientProvider.api.getPortalEvents()
                    .map(PortalEventsMapper(params, dao))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(FetchSubscribeHandler(isDataEmpty, this))
                    .doFinally {
                        if (isDataEmpty.element) {
                            hideLoading()
                        }
                    }
                    .subscribeBy(
                        onSuccess = FetchSuccessHandler(this, isDataEmpty, dao),
                        onError = FetchErrorHandler(isDataEmpty, this)
                    )
            }
            .doOnError { e ->
                handleError(e)
            }
            .subscribe({ }, { })
    }

    override fun onPrepareLoad() {
    }

    /** A failed meta call: logged, a network failure is shown as "no internet", the spinner goes. */
    private fun handleError(e: Throwable) {
        Log.e("PortalMainActivity", "Fetching the events meta failed", e)
        if (e is IOException) {
            NetworkUtil.showSnackMessage(R.string.no_internet)
        }
        hideLoading()
    }

    override fun onLoadingStarted() {
        hideLoading()
    }

    /**
     * Passing null opens search without the reveal animation.
     */
    override fun onSearchClicked() {
        openSearchScreen(null)
    }

    /**
     * The binding is created on first access, so the block can run immediately.
     */
    override fun runWhenBound(block: () -> Unit) {
        block()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, so a restored activity does not open the shortcut's event again.
        if (savedInstanceState == null) {
            openShortcutEvent()
        }

        val view = binding.root
        // ORs in the light status bar flag and keeps the other flags.
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Capture the toolbar's original scroll flags before search changes them
        toolbarScrollFlags_
        disposables += BackstageDatabase.getInstance().portalEventMetaDao().observeEventStatus()
            .distinctUntilChanged()
            .subscribeBy(
                onNext = EventStatusChangeHandler(this),
                onError = EventStatusErrorHandler
            )
        disposables += NetworkStateMonitor.observeConnectivity()
            .subscribeBy(
                onNext = { isConnected ->
                    if (isConnected && pendingReload) {
                        fetchEventsFromServer()
                    }
                },
                onError = ConnectivityErrorHandler
            )
        // The portal's own privacy policy and terms, which the settings' legal rows open when the
        // portal publishes them; without a connection the ones stored before (or the app's) stay.
        disposables += AppComponent.getInstance().flavorCommunicator.syncTermsAndConditions()
            .subscribeBy(onError = { Log.w("PortalMainActivity", "Terms and conditions not synced", it) })

        // Stays until one of the load paths hides it.
        showLoading()

        binding.tabEvents.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                currentTabPosition = binding.tabEvents.selectedTabPosition
                val query = binding.searchView?.searchQuery?.get()
                // Case-insensitive match of the label's first word; any tab that does not match
                // goes to the completed listener. The query is null when there is no search view.
                if (tabTexts[currentTabPosition].split(" ")[0].equals(visitedStatusLabels[0], true)) {
                    PortalSearchListeners.liveListener?.onTabChanged(query)
                } else {
                    PortalSearchListeners.completedListener?.onTabChanged(query)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    currentTabPosition = tab.position
                }
            }
        })

        // Shared by every keystroke so that each change can cancel the search still waiting.
        var searchJob: Job? = null
        binding.searchInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: restart the pending search on every change
                searchJob?.cancel()
                // Each change restarts a 500 ms wait, so typing "abc" quickly sends only "abc". An
                // empty query restores the saved tab counts.
                searchJob = MainScope().launch {
                    delay(500)
                    if (s.toString().isEmpty()) {
                        binding.tabEvents.setTabText(tabTexts)
                    }
                    if (tabTexts[currentTabPosition].split(" ")[0].equals(visitedStatusLabels[0], true)) {
                        PortalSearchListeners.liveListener?.onSearchQueryChanged(s.toString())
                    } else {
                        PortalSearchListeners.completedListener?.onSearchQueryChanged(s.toString())
                    }
                }
            }
        })
        // Returning false leaves the editor action to default handling.
        binding.searchInput.setOnEditorActionListener { v, actionId, event -> false }
    }

    override fun onBackPressed() {
        // With exactly one event in total (for example live 1, completed 0), back is ignored, so
        // this screen cannot be left that way.
        if (meta != null && meta!!.liveCount + meta!!.completedCount == 1) {
            return
        }
        // An open search box is closed first; otherwise back goes to the base class.
        if (binding.searchBox.visibility == View.VISIBLE) {
            hideSearch(binding.searchBox)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Check which request we're responding to
        if (requestCode == 1203) {
            // Only the first recognition result is used. Missing data, an empty result list or a
            // cancel leaves the input as it is, and other result codes are logged to analytics.
            val voiceToText = when (resultCode) {
                RESULT_OK -> {
                    data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
                }
                RESULT_CANCELED -> {
                    return // Nothing has to be done
                }
                else -> {
                    Analytics.logEvent("resultCode" to "$resultCode")
                    return
                }
            }
            binding.searchInput.apply {
                // Setting the text triggers the debounced search, and the cursor is moved to the
                // end.
                setText(voiceToText)
                setSelection(voiceToText.length)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens search
     */
    fun openSearchScreen(view: View?) {
        val binder = binding
        // The tab is saved here and selected again by `hideSearch`.
        tabBeforeSearch = binder.tabEvents.selectedTabPosition
        binder.toolbar.layoutParams = (binder.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
            // Clearing the scroll flags keeps the toolbar from scrolling away while search is
            // open.
            scrollFlags = 0
        }
        if (view == null) {
            binder.searchBox.show()
            binder.searchView?.onSearchOpened()
            // Without an animation, focus and the keyboard are requested 500 ms later.
            Handler().postDelayed({
                KeyboardUtils.requestFocus(binder.searchInput)
                KeyboardUtils.showKeyboard(binder.searchInput)
            }, 500L)
        } else {
            val animator = searchRevealAnimator.createAnimator(false)
            binder.searchBox.show()
            animator.start()
            KeyboardUtils.requestFocus(binder.searchInput)
            KeyboardUtils.showKeyboard(binder.searchInput)
            binder.searchView?.onSearchOpened()
        }
    }

    /**
     * Hides home events search bar
     */
    fun hideSearch(view: View) {
        val binder = binding
        binder.searchView?.searchQuery?.set("")
        binder.toolbar.layoutParams = (binder.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
            scrollFlags = toolbarScrollFlags_
        }
        searchRevealAnimator.createAnimator(true).also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    // The box becomes INVISIBLE, not GONE, once the animation ends, so it keeps
                    // its layout space.
                    binding.searchBox.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
            it.start()
        }
        val searchInput = binder.searchInput
        val imm = searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchInput.windowToken, 0)
        binder.tabEvents.getTabAt(tabBeforeSearch)?.select()
        // Restores the counts that `updateTabCount` changed during search.
        binder.tabEvents.setTabText(tabTexts)

        if (tabTexts[currentTabPosition].split(" ")[0].equals(visitedStatusLabels[0], true)) {
            PortalSearchListeners.liveListener?.onSearchClosed()
        } else {
            PortalSearchListeners.completedListener?.onSearchClosed()
        }
    }

    /**
     * Opens App Settings.
     * @param view view that was clicked to open the settings screen.
     */
    /**
     * A launcher shortcut (AppShortcuts) opens the app here with the visited event's id: the event
     * opens over the home, in the portal it was visited in.
     */
    private fun openShortcutEvent() {
        // Works only when the launch intent says it came from a shortcut and carries an event id.
        if (!intent.getBooleanExtra("from_app_shortcut", false)) {
            return
        }
        val eventId = intent.getStringExtra("visited_event_id") ?: return
        // The portal comes from the first stored visit of the event and is passed on only when it
        // is non-empty.
        val portalId = database.visitedEventDao().findByEvent(eventId).firstOrNull()?.portalId
        val open = Intent(this, EventActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId)
        if (!portalId.isNullOrEmpty()) {
            open.putExtra(EXTRA_PORTAL_ID, portalId)
        }
        startActivity(open)
    }

    fun openSettings(view: View) {
        startActivity(Intent(this, AppSettingsActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
