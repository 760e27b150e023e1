package com.zoho.backstage.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.studymetro.attendee.R
import com.zoho.backstage.PortalApplication
import com.zoho.backstage.model.site.Languages
import com.zoho.backstage.model.web.onAir.Data
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import unnamed.ActivityBaseEventBinding
import unnamed.ActivityEventBaseBinding
import unnamed.ActivityViewModelContract
import unnamed.AppConfig
import unnamed.BaseEventActivity
import unnamed.EventActivityRunnable
import unnamed.EventActivityTask
import unnamed.EventHeaderViewModel
import unnamed.EventSignInStateTask
import unnamed.LanguageChangeRunnable
import unnamed.LanguageChooserAdapter
import unnamed.LanguageChooserDialogBinding
import unnamed.LanguageSelection
import unnamed.LanguageManager
import unnamed.ListDataSource
import unnamed.PageHistory
import unnamed.ScrollChangeListener
import unnamed.SignInHelper
import unnamed.SiteDataBridge
import unnamed.TimezoneRowClickListener
import unnamed.UserSession
import unnamed.ViewVisibility
import unnamed.WmsClient

/**
 * The event's home: the event's web site in a [com.zoho.backstage.view.CustomWebView], driven
 * through the site's `window.AppUtil` functions, with the site session cookie
 * (`X-ZE-SITE-SESSIONID`) set on [AppConfig.getSiteUrl], a drawer with the account menu
 * ([unnamed.AccountMenuBinding]) and the site's navigation, language and time zone rows, and the
 * lead-scan button. Opened with `state_event_id` / `state_portal_id` (from a notification also
 * `PushNotification` and `from_notification`; from a launcher shortcut `visited_event_id`).
 */
class EventActivity : BaseEventActivity(), ActivityViewModelContract {

    @Inject
    lateinit var flavorCommunicator: ListDataSource

    /** The screen's frame: progress bar, lead-scan button and the container of [binding]. */
    val baseBinding: ActivityBaseEventBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_base_event, null, false)
    }

    /** The event's content: drawer, app bar, web view and the drawer's header and list. */
    val binding: ActivityEventBaseBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_base, baseBinding.baseContainer, true)
    }

    override val rootView: View by lazy { baseBinding.root }

    /** The site pages opened from the drawer, newest on top; back returns to the one below. */
    @JvmField
    val pageHistory = PageHistory()

    /** The web view's last scroll position; the app bar hides when it grows. */
    @JvmField
    var scrollY = 0

    /** Picks [Languages] for the site: stores the choice and reloads the header and the site. */
    val languageCallback: (Languages) -> Unit = { language ->
        LanguageManager.getInstance().select(language)
        Handler(Looper.getMainLooper()).post(LanguageChangeRunnable(this, this))
    }

    override fun getEventId(): String? =
        super.getEventId() ?: intent?.getStringExtra(EXTRA_VISITED_EVENT_ID)

    /** The flavour's hooks, which the drawer's navigation list uses. */
    fun getDisplayHelper(): ListDataSource = flavorCommunicator

    override fun initView(bundle: Bundle?) {
        PortalApplication.getInstance().component().inject(this)
        binding.webView.loader = baseBinding.baseProgressBar
        // The site hands over its template, languages, meta data and plan flags once loaded; a new
        // page list or language list refills the drawer.
        binding.webView.addJavascriptInterface(SiteDataBridge { name ->
            if (name == SiteDataBridge.SITE_TEMPLATE || name == SiteDataBridge.LANGUAGES) {
                runOnUiThread { setupNavDrawer() }
            }
        }.apply { onJoinSession = { id, rehearsal -> runOnUiThread { openSessionRoom(id, rehearsal) } } }, SiteDataBridge.NAME)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, 1))
        binding.header.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.header.accountMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.header.accountView.setOnClickListener { runOnUiThread(EventActivityTask(this, 0)) }
        baseBinding.scanIv.setOnClickListener { runOnUiThread(EventActivityRunnable(this, 0)) }
        SignInHelper.signInInterface = EventHeaderViewModel.EnabledListener { connected ->
            runOnUiThread(EventSignInStateTask(this, connected))
        }
    }

    override fun onEventReady(savedInstanceState: Bundle?) {
        SiteDataBridge.openSite(getPortalId().orEmpty(), getEventId().orEmpty())
        setupNavDrawer()
        onLoginStateChanged()
        initWebView()
        // Entering the event opens the real-time channel; it connects only with a site session.
        WmsClient.INSTANCE.connect()
        recordVisit()
    }

    /**
     * Counts this visit to the event, named as the portal's event list names it, and publishes the
     * launcher shortcuts to the most visited events again; an event not (yet) in the list has no
     * name to show and is not recorded.
     */
    private fun recordVisit() {
        val eventId = getEventId() ?: return
        val portalId = getPortalId().orEmpty()
        Completable.fromAction {
            val database = BackstageDatabase.getInstance()
            database.portalEventMetaDao().getEventName(eventId)?.let { name ->
                database.visitedEventDao().recordVisit(eventId, portalId, name, null)
            }
        }.andThen(flavorCommunicator.appShortcutsTask)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A notification for another event replaces this one's site.
        val sameEvent = intent.getStringExtra(EXTRA_EVENT_ID) == getEventId()
        setIntent(intent)
        if (!sameEvent) {
            SiteDataBridge.openSite(getPortalId().orEmpty(), getEventId().orEmpty())
            pageHistory.clear()
            setupNavDrawer()
            initWebView()
        }
    }

    /** Fills the drawer: the account menu, the site's pages and the language and time-zone rows. */
    fun setupNavDrawer() {
        runOnUiThread(EventActivityTask(this, 2))
        val header = EventHeaderViewModel(this, languageCallback)
        binding.eventHeader.setViewModel(header)
        binding.headerLayout.setViewModel(header)
        binding.headerLayout.timeZoneView.setOnClickListener(
            TimezoneRowClickListener(binding.headerLayout.recyclerView, this)
        )
        binding.headerLayout.languageView.setOnClickListener { showLanguageChooser() }
    }

    /**
     * The language chooser (layout language_chooser_dialog): the site's languages with the one in
     * use marked; OK switches to the one picked.
     */
    private fun showLanguageChooser() {
        val manager = LanguageManager.getInstance()
        val dialogBinding: LanguageChooserDialogBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.language_chooser_dialog, null, false)
        dialogBinding.languageList.layoutManager = LinearLayoutManager(this)
        dialogBinding.languageList.adapter = LanguageChooserAdapter(this, manager.languages)
        LanguageSelection.select(manager.currentLanguage)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.okButton.setOnClickListener {
            dialog.dismiss()
            val picked = LanguageSelection.selectedItems.values.firstOrNull()
            if (picked != null && picked.id != manager.currentLanguage.id) {
                closeDrawer()
                languageCallback(picked)
            }
        }
        dialog.show()
    }

    /** Shows the account views and the lead-scan button for the current sign-in state. */
    fun onLoginStateChanged() {
        val signedIn = UserSession.isLoggedIn()
        binding.header.accountView.visibility = if (signedIn) View.VISIBLE else View.GONE
        if (signedIn) ViewVisibility.show(baseBinding.scanIv) else ViewVisibility.hide(baseBinding.scanIv)
    }

    /** Rebuilds the drawer from the stored event and user data after a sign-in. */
    fun refreshData() {
        setupNavDrawer()
    }

    /** Loads the event's site with the site session cookie, unless it is already shown. */
    fun initWebView() {
        val cookies = CookieManager.getInstance()
        cookies.setAcceptCookie(true)
        UserSession.getAuthToken()?.let {
            cookies.setCookie(AppConfig.getSiteUrl(), "X-ZE-SITE-SESSIONID=$it")
        }
        cookies.setAcceptThirdPartyCookies(binding.webView, true)
        val url = siteUrl()
        if (binding.webView.url != url) {
            binding.webView.loadUrl(url)
        }
    }

    private fun siteUrl(): String =
        Uri.parse(AppConfig.getSiteUrl() + "/").buildUpon()
            .appendQueryParameter("portalId", getPortalId().orEmpty())
            .appendQueryParameter("eventId", getEventId().orEmpty())
            .build().toString()

    fun reloadPage() {
        binding.webView.reload()
    }

    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    /** Asks the site to show [pageId] and remembers it for back. */
    fun openPage(pageId: String) {
        binding.webView.evaluateJavascript("javascript: AppUtil.navigateToPage(\"$pageId\");", null)
        pageHistory.push(pageId)
    }

    /** Sends the user to sign in for this event, where a ticket can also be bought. */
    fun openRegistration() {
        disposables.add(
            SignInHelper.signInForPortal(this, getPortalId(), 0).subscribe({ refreshData() }, { e ->
                if (!SignInHelper.isAuthFailure(this, e as Throwable)) {
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            })
        )
    }

    /** Opens the live session [sessionId] (its rehearsal when [rehearsal]) in the session screen. */
    fun openSessionRoom(sessionId: String, rehearsal: Boolean) {
        val data = Data()
        data.sessionId = sessionId
        data.isRehearsal = rehearsal
        val open = Intent(this, UnifiedSessionJoinActivity::class.java)
            .putExtra(EXTRA_EVENT_ID, getEventId())
            .putExtra(EXTRA_PORTAL_ID, getPortalId())
            .putExtra("session", data)
        startActivityForResult(open, REQUEST_SESSION_ROOM)
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /** Leaves the event for the portal's event list. */
    fun goHome() {
        navigateTo(PortalMainActivity::class.java, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP, finishCurrent = true)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> closeDrawer()
            pageHistory.size > 1 -> {
                pageHistory.pop()
                binding.webView.evaluateJavascript(
                    "javascript: AppUtil.navigateToPage(\"${pageHistory.peek()}\");",
                    null
                )
            }
            pageHistory.isNotEmpty() -> {
                pageHistory.pop()
                binding.webView.loadUrl(siteUrl())
            }
            binding.webView.canGoBack() -> binding.webView.goBack()
            // Opened from a notification with nothing below: go to the event list, not out.
            intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false) && isTaskRoot -> goHome()
            else -> super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new time zone changes the times on every page.
        if (requestCode == REQUEST_TIMEZONE && resultCode == RESULT_OK) {
            setupNavDrawer()
            reloadPage()
        }
    }

    override fun onDestroy() {
        binding.eventHeader.viewModel?.release()
        super.onDestroy()
    }

    companion object {
        /** Read by the screen's helper tasks; no meaning of its own. */
        const val defaultFlag = 0

        /** Request code of the time-zone picker ([ChangeTimeZoneActivity]). */
        const val REQUEST_TIMEZONE = 1001

        /** The session screen, opened from the site's "join" on a live session. */
        const val REQUEST_SESSION_ROOM = 1002

        /** How far up (px) the page must scroll before the hidden app bar comes back. */
        const val ANIM_DURATION_RESTART = 50

        const val EXTRA_VISITED_EVENT_ID = "visited_event_id"
        const val EXTRA_FROM_NOTIFICATION = "from_notification"
    }
}
