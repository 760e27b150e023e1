/*
 * Binds an account drawer's sixteen views to an EventHeaderViewModel and routes their clicks to
 * page navigation, sign-in, registration and settings actions. setVariable registers the view
 * model in slot 15, and each of its fifteen observable fields gets its own slot. onFieldChange
 * turns a change in slot n into dirty bit 1 shl n. executeBindings takes and clears those bits
 * under the lock, reads only the values whose bits are set, then writes them into the views. Click
 * handler objects are cached and given the current view model on each rebind, while three id-based
 * listeners built once in init call back into onClick.
 */
package unnamed

import androidx.databinding.adapters.TextViewBindingAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.appSettings.AppSettingsActivity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import com.zoho.backstage.view.ZTextView
import com.zoho.backstage.view.imageView.AvatarView

/**
 * Takes the view array produced by mapBindings and passes it to AccountMenuBinding; callers use
 * the secondary constructor, which builds that array.
 */
class AccountMenuBindingImpl private constructor(
    xy: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : AccountMenuBinding(xy, view, os), ClickListenerFactory.ClickCallback {

    /**
     * Handler cache: each handler is created on the first rebind with a non-null view model and
     * then reused, with its viewModel replaced on every rebind that carries bit 0x8000 or 0x10000.
     */
    var _settingsHandler: SettingsClickHandler? = null
    var _sponsorsHandler: SponsorsClickHandler? = null
    var _speakerSessionHandler: SpeakerSessionClickHandler? = null
    var _refreshHandler: RefreshClickHandler? = null
    var _exhibitorDashboardHandler: ExhibitorDashboardClickHandler? = null
    var _ordersHandler: OrdersClickHandler? = null
    var _ticketsHandler: TicketsClickHandler? = null
    var _loginGateHandler: LoginGateClickHandler? = null
    var _toggleHandler: ToggleClickHandler? = null

    /**
     * Pending-change bitmask, read and written only under synchronized(this). It starts as -1, but
     * init's invalidateAll immediately replaces it with 0x10000, and executeBindings resets it to
     * 0 after copying it.
     */
    var dirtyFlags: Long = -1L

    /**
     * Built once in init with ids 2, 1 and 3, each forwarding to onClick with its id. They are
     * attached to guestNameText, avatarView and inputText only on a pass with bit 0x10000.
     */
    val listenerForY: ClickListenerFactory
    val listenerForJ: ClickListenerFactory
    val listenerForV: ClickListenerFactory

    /**
     * Asks mapBindings for 16 slots, matching the 16 views whose tags init clears.
     */
    constructor(xy: DataBindingComponent?, view: View) : this(
        xy,
        view,
        ViewDataBinding.mapBindings(xy, view, 16, null, null)
    )

    /**
     * Closes the drawer, asks the web view to show the speaker-session page, then pushes the same
     * page name onto pageHistory, so the history entry matches the JavaScript argument.
     */
    class SpeakerSessionClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val activity = ActivityUtils.findActivity(view.context) as EventActivity
            activity.closeDrawer()
            activity.binding.webView.evaluateJavascript(
                "javascript: AppUtil.navigateToPage(\"community-speaker-session\");",
                null
            )
            activity.pageHistory.push("community-speaker-session")
        }
    }

    /**
     * Acts only when online and while the button text equals loginLabel; online clicks with any
     * other text do nothing. On success loginText becomes signOutLabel, which marks bit 0x4
     * through slot 2, so the next executeBindings rewrites the login button text and a second
     * click no longer matches loginLabel.
     */
    class RefreshClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val p = this.viewModel
            val context = view.context
            if (NetworkUtil.isConnected(context)) {
                if (p.loginText.get() == p.loginLabel) {
                    val activity = ActivityUtils.findActivity(context)
                    // Any activity other than EventActivity becomes null here and reaches the
                    // IllegalStateException below, rather than failing on a cast.
                    val ft1: BaseActivity? = if (activity is EventActivity) activity else null

                    if (ft1 == null) {
                        throw IllegalStateException("The account menu is shown outside the event screen")
                    } else {
                        val disposables = ft1.disposables
                        val context1 = view.context
                        // Observing on the main thread makes the callbacks below set loginText and
                        // show the toast on the UI thread.
                        val signIn = SignInHelper.signInForPortal(
                            context1,
                            null,
                            30
                        ).observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        // Success shows the sign-out label; a failure that is neither handled nor a
                        // cancellation shows a toast.
                        val subscription = ConsumerSingleObserver<Any?>(
                            { p.loginText.set(p.signOutLabel) },
                            { e ->
                                if (!SignInHelper.isAuthFailure(context, e) && e !is LoginCancelledException) {
                                    Toast.makeText(context, com.studymetro.attendee.R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                                }
                            }
                        )
                        // The observer is subscribed first and then added to the activity's
                        // disposables, so the pending sign-in can be disposed together with that
                        // collection.
                        signIn.subscribe(subscription)
                        disposables.add(subscription)
                    }
                }
            } else {
                // Offline, the click only shows the no-internet toast, whatever loginText holds.
                Toast.makeText(
                    context,
                    context.getString(com.studymetro.attendee.R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Opens the exhibitor dashboard URL built from AppConfig.portalUrl() after closing the drawer.
     * Unlike the page handlers, it pushes nothing onto pageHistory.
     */
    class ExhibitorDashboardClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val activity = ActivityUtils.findActivity(view.context) as EventActivity
            activity.closeDrawer()
            activity.binding.webView.openPage(
                activity,
                AppConfig.portalUrl() + "#/exhibitor-dashboard/overview?lang=en"
            )
        }
    }

    /**
     * Unlike ToggleClickHandler, this handler closes the drawer before choosing between
     * registration and the runnable.
     */
    class LoginGateClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val p = this.viewModel
            (ActivityUtils.findActivity(view.context) as EventActivity).closeDrawer()
            // Access means a user id is stored for this portal and event (hasSession). Without
            // access the registration screen opens instead of the action.
            if (!p.hasSession) {
                (ActivityUtils.findActivity(view.context) as EventActivity).openRegistration()
            } else {
                val activity = ActivityUtils.findActivity(view.context) as EventActivity
                // Posts ActivityRunnable with argument 0 to the UI thread rather than calling into
                // the activity directly.
                activity.runOnUiThread(ActivityRunnable(activity, 0))
            }
        }
    }

    /**
     * Uses the same hasSession check as LoginGateClickHandler but leaves the drawer open and posts
     * EventActivityRunnable instead.
     */
    class ToggleClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val p = this.viewModel
            if (!p.hasSession) {
                (ActivityUtils.findActivity(view.context) as EventActivity).openRegistration()
            } else {
                val activity = ActivityUtils.findActivity(view.context) as EventActivity
                activity.runOnUiThread(
                    EventActivityRunnable(activity, 0)
                )
            }
        }
    }

    /**
     * Closes the drawer, navigates the web view to the orders page, then pushes that same page
     * name onto pageHistory.
     */
    class OrdersClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val activity = ActivityUtils.findActivity(view.context) as EventActivity
            activity.closeDrawer()
            activity.binding.webView.evaluateJavascript(
                "javascript: AppUtil.navigateToPage(\"community-your-orders\");",
                null
            )
            activity.pageHistory.push("community-your-orders")
        }
    }

    /**
     * Same sequence as the orders handler for the sponsors page: close the drawer, run the
     * JavaScript navigation, then push the matching page name.
     */
    class SponsorsClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val activity = ActivityUtils.findActivity(view.context) as EventActivity
            activity.closeDrawer()
            activity.binding.webView.evaluateJavascript(
                "javascript: AppUtil.navigateToPage(\"community-your-sponsors\");",
                null
            )
            activity.pageHistory.push("community-your-sponsors")
        }
    }

    /**
     * Same sequence for the tickets page; the pushed name equals the JavaScript argument.
     */
    class TicketsClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val activity = ActivityUtils.findActivity(view.context) as EventActivity
            activity.closeDrawer()
            activity.binding.webView.evaluateJavascript(
                "javascript: AppUtil.navigateToPage(\"community-your-tickets\");",
                null
            )
            activity.pageHistory.push("community-your-tickets")
        }
    }

    /**
     * Reads hasSession-independent state: the user type, ticket login permission and sign-in
     * status decide the action.
     */
    class SettingsClickHandler : View.OnClickListener {
        lateinit var viewModel: EventHeaderViewModel

        override fun onClick(view: View) {
            val p = viewModel
            // Resolves the activity from the view model's context, not the clicked view's. The
            // cast to ActivityViewModelContract runs before the branch, so it applies to every
            // user type. Any user type other than the two handled ones throws
            // NoWhenBranchMatchedException.
            val s = ActivityUtils.findActivity(p.context) as ActivityViewModelContract
            // An organization account gets the access gate; an individual (whose icon is the
            // account settings icon, see updateSettingsIcon) gets the settings screen.
            when (p.currentUserType) {
                // For an organization with ticket login allowed and session access, the click does
                // nothing. In every other organization case the activity goes home.
                UserType.ORGANIZATION -> {
                    if (p.ticketLoginAllowed &&
                        UserSession.instance.hasAccess()
                    ) {
                        return
                    } else {
                        val activity = ActivityUtils.findActivity(p.context)
                        (activity as EventActivity).goHome()
                        return
                    }
                }
                // A signed-in individual opens AppSettingsActivity with the "show account
                // settings" flag and request code 10014. A signed-out individual opens it with no
                // extras.
                UserType.INDIVIDUAL -> {
                    if (SignInHelper.isSignedIn()) {
                        val bundle = Bundle()
                        bundle.putBoolean("show account settings", true)
                        s.navigateTo(
                            AppSettingsActivity::class.java,
                            extras = bundle,
                            requestCode = 10014
                        )
                    } else {
                        s.navigateTo(AppSettingsActivity::class.java)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Clears the tag on each of the 16 mapped views and tags the root with this binding. It builds
     * the id listeners before invalidateAll, so the first pass, which sees bit 0x10000, has
     * non-null listeners to attach.
     */
    init {
        avatarView.setTag(null)
        separatorView.setTag(null)
        statusBarView.setTag(null)
        manageBoothText.setTag(null)
        yourOrdersText.setTag(null)
        myLeadsText.setTag(null)
        toggleText.setTag(null)
        sessionsText.setTag(null)
        sponsorDetailsText.setTag(null)
        ticketsText.setTag(null)
        containerLayout.setTag(null)
        loginButton.setTag(null)
        inputText.setTag(null)
        settingsIcon.setTag(null)
        greetingText.setTag(null)
        guestNameText.setTag(null)
        view.setTag(com.studymetro.attendee.R.id.dataBinding, this)
        // These listeners route through onClick by id and hold no view model, so they are
        // attached once, on full rebinds only.
        listenerForY = ClickListenerFactory(this, 2)
        listenerForJ = ClickListenerFactory(this, 1)
        listenerForV = ClickListenerFactory(this, 3)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit is set, including a bit set after executeBindings took its
     * snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    // Bit 0x10000 requests a full rebind, 0x8000 marks the view model itself.
    override fun invalidateAll() {
        // Assigns rather than ORs, because every mask tested in executeBindings includes 0x10000;
        // this one bit makes the next pass refresh all views.
        synchronized(this) { dirtyFlags = 65536L }
        requestRebind()
    }

    /**
     * Maps a change in slot n to dirty bit 1 shl n. For example, slot 3 (hasInputText) becomes 8
     * and slot 15 becomes 32768. Only status 0 marks a bit and returns true. Any other status, or
     * a slot above 15, returns false and leaves the flags unchanged.
     */
    override fun onFieldChange(field: Int, obj: Any?, status: Int): Boolean {
        when (field) {
            0 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 1L }
                } else {
                    return false
                }
                return true
            }

            1 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 2L }
                } else {
                    return false
                }
                return true
            }

            2 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 4L }
                } else {
                    return false
                }
                return true
            }

            3 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 8L }
                } else {
                    return false
                }
                return true
            }

            4 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 16L }
                } else {
                    return false
                }
                return true
            }

            5 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 32L }
                } else {
                    return false
                }
                return true
            }

            6 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 64L }
                } else {
                    return false
                }
                return true
            }

            7 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 128L }
                } else {
                    return false
                }
                return true
            }

            8 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 256L }
                } else {
                    return false
                }
                return true
            }

            9 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 512L }
                } else {
                    return false
                }
                return true
            }

            10 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 1024L }
                } else {
                    return false
                }
                return true
            }

            11 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 2048L }
                } else {
                    return false
                }
                return true
            }

            12 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 4096L }
                } else {
                    return false
                }
                return true
            }

            13 -> {
                obj as ObservableBoolean?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 8192L }
                } else {
                    return false
                }
                return true
            }

            14 -> {
                obj as ObservableField<*>?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 16384L }
                } else {
                    return false
                }
                return true
            }

            // Slot 15 holds the view model itself, registered by setVariable, so its own change
            // notifications mark 0x8000 just as installing a new view model does.
            15 -> {
                obj as EventHeaderViewModel?
                if (status == 0) {
                    synchronized(this as Any) { dirtyFlags = dirtyFlags or 32768L }
                } else {
                    return false
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Shared callback for the three ClickListenerFactory listeners: ids 1, 2 and 3 all start
     * login, and any other id does nothing. The view model is read at click time, so a null one
     * makes every click a no-op, and a new one takes effect without re-attaching listeners.
     */
    override fun onClick(id: Int, view: View?) {
        val ac = viewModel as EventHeaderViewModel?
        if (id == 1 || id == 2 || id == 3) {
            if (ac != null) {
                ac.startLogin()
            }
        }
    }

    /**
     * Ignores variableId and casts obj to EventHeaderViewModel, so a value of another type throws
     * instead of returning false. Registration happens before the field is stored. Bit 0x8000 then
     * makes the next pass rebind the handlers and labels and re-read every registered field.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        val ac = obj as EventHeaderViewModel?
        updateRegistration(15, ac)
        viewModel = ac
        synchronized(this) { dirtyFlags = dirtyFlags or 32768L }
        notifyPropertyChanged(2)
        requestRebind()
        return true
    }

    /**
     * Snapshots and clears the flags under the lock, so a change during this pass sets a fresh bit
     * and schedules another pass. Each value is read, and each view written, only when its own
     * bit, 0x8000 or 0x10000 is set. For example, flags 0x8 from a hasInputText change run only
     * the 0x18008 read and the inputText visibility write.
     */
    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val ac = viewModel as EventHeaderViewModel?
        var entity: UserProfileEntity? = null
        var statusBarHeight = 0.0f
        var fallbackDrawable: Drawable? = null
        var imageDrawable: Drawable? = null
        var yourOrdersLabel: String? = null
        var myLeadsLabel: String? = null
        var ticketsLabel: String? = null
        var manageBoothLabel: String? = null
        var sessionsLabel: String? = null
        var sponsorDetailsLabel: String? = null
        var loginTextValue: String? = null
        var guestNameValue: String? = null
        var inputTextValue: String? = null
        var greetingValue: String? = null
        var hasSession = false
        var hasTickets = false
        var showOrders = false
        var showChat = false
        var hasInputText = false
        var showLogin = false
        var hideLogin = false
        var showSponsor = false
        var showTickets = false
        var showSettings = false
        var showSignOut = false
        var settingsClick: SettingsClickHandler? = null
        var sponsorsClick: SponsorsClickHandler? = null
        var speakerClick: SpeakerSessionClickHandler? = null
        var refreshClick: RefreshClickHandler? = null
        var dashboardClick: ExhibitorDashboardClickHandler? = null
        var ordersClick: OrdersClickHandler? = null
        var ticketsClick: TicketsClickHandler? = null
        var loginGateClick: LoginGateClickHandler? = null
        var toggleClick: ToggleClickHandler? = null


        // 0x1FFFF covers bits 0 to 16, so any pending bit enters the reads. Each branch below then
        // tests its own bit together with 0x8000 and 0x10000.
        if ((0x1FFFFL and flags) != 0L) {
            if ((flags and 0x18001L) != 0L) {
                val ticketsFlag = ac?.hasTickets
                updateRegistration(0, ticketsFlag)
                // A null view model or a null flag leaves hasTickets false.
                hasTickets = ticketsFlag != null && ticketsFlag.get()
            }
            // These are plain properties read only on a new view model or a full rebind, so later
            // changes to them appear only after setVariable or invalidateAll. With a null view
            // model they all stay null or zero.
            if ((flags and 0x18000L) != 0L && ac != null) {
                hasSession = ac.hasSession

                // Reusing the cached handler and only swapping its viewModel keeps the same
                // listener object on the views across rebinds.
                settingsClick = _settingsHandler ?: SettingsClickHandler().also { _settingsHandler = it }
                settingsClick.viewModel = ac

                yourOrdersLabel = ac.yourOrdersLabel
                myLeadsLabel = ac.myLeadsLabel
                ticketsLabel = ac.yourTicketsLabel

                sponsorsClick = _sponsorsHandler ?: SponsorsClickHandler().also { _sponsorsHandler = it }
                sponsorsClick.viewModel = ac

                fallbackDrawable = ac.noPeopleDrawable

                speakerClick = _speakerSessionHandler ?: SpeakerSessionClickHandler().also { _speakerSessionHandler = it }
                speakerClick.viewModel = ac

                refreshClick = _refreshHandler ?: RefreshClickHandler().also { _refreshHandler = it }
                refreshClick.viewModel = ac

                dashboardClick = _exhibitorDashboardHandler ?: ExhibitorDashboardClickHandler().also { _exhibitorDashboardHandler = it }
                dashboardClick.viewModel = ac

                ordersClick = _ordersHandler ?: OrdersClickHandler().also { _ordersHandler = it }
                ordersClick.viewModel = ac

                sponsorDetailsLabel = ac.sponsorDetailsLabel

                ticketsClick = _ticketsHandler ?: TicketsClickHandler().also { _ticketsHandler = it }
                ticketsClick.viewModel = ac

                loginGateClick = _loginGateHandler ?: LoginGateClickHandler().also { _loginGateHandler = it }
                loginGateClick.viewModel = ac

                manageBoothLabel = ac.manageBoothLabel

                toggleClick = _toggleHandler ?: ToggleClickHandler().also { _toggleHandler = it }
                toggleClick.viewModel = ac

                sessionsLabel = ac.sessionsLabel
                statusBarHeight = ac.statusBarHeight
            }
            if ((flags and 0x18002L) != 0L) {
                val chatFlag = ac?.showChat
                updateRegistration(1, chatFlag)
                showChat = chatFlag != null && chatFlag.get()
            }
            if ((flags and 0x18004L) != 0L) {
                val loginField = ac?.loginText
                updateRegistration(2, loginField)
                loginTextValue = loginField?.get()
            }
            if ((flags and 0x18008L) != 0L) {
                val inputTextFlag = ac?.hasInputText
                updateRegistration(3, inputTextFlag)
                // safeUnbox turns a null Boolean into false, so a missing field or view model
                // hides inputText's flag.
                hasInputText = ViewDataBinding.safeUnbox(inputTextFlag?.get())
            }
            if ((flags and 0x18010L) != 0L) {
                val loginFlag = ac?.showLogin
                updateRegistration(4, loginFlag)
                showLogin = loginFlag != null && loginFlag.get()
                // loginButton and guestNameText always receive opposite flags. A null view model
                // gives showLogin false and hideLogin true.
                hideLogin = !showLogin
            }
            if ((flags and 0x18020L) != 0L) {
                val guestField = ac?.guestName
                updateRegistration(5, guestField)
                guestNameValue = guestField?.get()
            }
            if ((flags and 0x18040L) != 0L) {
                val inputField = ac?.inputText
                updateRegistration(6, inputField)
                inputTextValue = inputField?.get()
            }
            // The view model's showOrders is stored in showSponsor, which later drives
            // yourOrdersText's visibility.
            if ((flags and 0x18080L) != 0L) {
                val sponsorFlag = ac?.showOrders
                updateRegistration(7, sponsorFlag)
                showSponsor = sponsorFlag != null && sponsorFlag.get()
            }
            // The view model's showSponsor is stored in showTickets, which later drives
            // sponsorDetailsText's visibility.
            if ((flags and 0x18100L) != 0L) {
                val ticketsFlag2 = ac?.showSponsor
                updateRegistration(8, ticketsFlag2)
                showTickets = ticketsFlag2 != null && ticketsFlag2.get()
            }
            if ((flags and 0x18200L) != 0L) {
                // showSettings controls separatorView's visibility, not the settings icon's.
                val settingsFlag = ac?.showSettings
                updateRegistration(9, settingsFlag)
                showSettings = settingsFlag != null && settingsFlag.get()
            }
            if ((flags and 0x18400L) != 0L) {
                val iconField = ac?.settingsIconLive
                updateRegistration(10, iconField)
                imageDrawable = iconField?.get()
            }
            if ((flags and 0x18800L) != 0L) {
                val greetingField = ac?.greeting
                updateRegistration(11, greetingField)
                greetingValue = greetingField?.get()
            }
            // showSignOut controls the settings icon's visibility.
            if ((flags and 0x19000L) != 0L) {
                val signOutFlag = ac?.showSignOut
                updateRegistration(12, signOutFlag)
                showSignOut = signOutFlag != null && signOutFlag.get()
            }
            // The view model's showSessions is stored in showOrders, which later drives
            // sessionsText's visibility.
            if ((flags and 0x1A000L) != 0L) {
                val ordersFlag = ac?.showSessions
                updateRegistration(13, ordersFlag)
                showOrders = ordersFlag != null && ordersFlag.get()
            }
            if ((flags and 0x1C000L) != 0L) {
                // The userProfile bit 0x4000 is tested through 0x1C000 both here and where the
                // avatar is updated.
                val profileField = ac?.userProfile
                updateRegistration(14, profileField)
                entity = profileField?.get()
            }
        }

        // Runs on a new view model or a full rebind. With a null view model, every label and click
        // listener here is set to null, the fallback drawable is cleared and the top margin
        // becomes 0.
        if ((flags and 0x18000L) != 0L) {
            avatarView.setFallbackDrawable(fallbackDrawable)
            // Shift the status bar view down by the view model's top margin.
            val view: View = statusBarView
            val layoutParams = view.getLayoutParams()
            // Requires statusBarView's layout params to be MarginLayoutParams; any other type
            // makes this cast throw.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // The float height is truncated, so 24.9f gives a 24 px top margin, and the other
            // three margins are kept as they were.
            params.setMargins(
                params.leftMargin,
                statusBarHeight.toInt(),
                params.rightMargin,
                params.bottomMargin
            )
            // Setting the params back makes the view lay itself out again with the new margin.
            view.setLayoutParams(params)
            TextViewBindingAdapter.setText(manageBoothText, manageBoothLabel)
            manageBoothText.setOnClickListener(dashboardClick)
            TextViewBindingAdapter.setText(yourOrdersText, yourOrdersLabel)
            yourOrdersText.setOnClickListener(ordersClick)
            myLeadsText.setOnClickListener(loginGateClick)
            TextViewBindingAdapter.setText(myLeadsText, myLeadsLabel)
            // myLeadsText and toggleText follow hasSession, a plain property, so their visibility
            // changes only on a rebind.
            myLeadsText.setVisibility(BindingAdapters.toVisibility(hasSession))
            toggleText.setOnClickListener(toggleClick)
            toggleText.setVisibility(BindingAdapters.toVisibility(hasSession))
            sessionsText.setOnClickListener(speakerClick)
            TextViewBindingAdapter.setText(sessionsText, sessionsLabel)
            sponsorDetailsText.setOnClickListener(sponsorsClick)
            TextViewBindingAdapter.setText(sponsorDetailsText, sponsorDetailsLabel)
            ticketsText.setOnClickListener(ticketsClick)
            TextViewBindingAdapter.setText(ticketsText, ticketsLabel)
            loginButton.setOnClickListener(refreshClick)
            settingsIcon.setOnClickListener(settingsClick)
        }
        if ((flags and 0x1C000L) != 0L) {
            // A null profile, from a null field or view model, is passed on to the avatar as is.
            avatarView.setUserProfile(entity)
        }
        // Only a full rebind attaches the id listeners and reads primaryColor; a new view model
        // alone does not repeat this.
        if ((flags and 0x10000L) != 0L) {
            avatarView.setOnClickListener(listenerForJ)
            containerLayout.setBackgroundColor(ColorResources.getColor("primaryColor"))
            inputText.setOnClickListener(listenerForV)
            guestNameText.setOnClickListener(listenerForY)
        }
        // Each visibility write below uses the same mask as its read above, so it runs exactly
        // when that value was recomputed.
        if ((flags and 0x18200L) != 0L) {
            separatorView.setVisibility(BindingAdapters.toVisibility(showSettings))
        }
        if ((flags and 0x18080L) != 0L) {
            yourOrdersText.setVisibility(BindingAdapters.toVisibility(showSponsor))
        }
        if ((flags and 0x1A000L) != 0L) {
            sessionsText.setVisibility(BindingAdapters.toVisibility(showOrders))
        }
        if ((flags and 0x18100L) != 0L) {
            sponsorDetailsText.setVisibility(BindingAdapters.toVisibility(showTickets))
        }
        if ((flags and 0x18001L) != 0L) {
            ticketsText.setVisibility(BindingAdapters.toVisibility(hasTickets))
        }
        if ((flags and 0x18004L) != 0L) {
            // After a successful sign-in this writes signOutLabel onto the button.
            TextViewBindingAdapter.setText(loginButton, loginTextValue)
        }
        if ((flags and 0x18010L) != 0L) {
            loginButton.setVisibility(BindingAdapters.toVisibility(showLogin))
            // Shows the guest name in place of the login button whenever showLogin is false.
            guestNameText.setVisibility(BindingAdapters.toVisibility(hideLogin))
        }
        if ((flags and 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(inputText, inputTextValue)
        }
        if ((flags and 0x18008L) != 0L) {
            // Visibility of inputText is written separately from its text because the two come
            // from different slots, 3 and 6.
            inputText.setVisibility(BindingAdapters.toVisibility(hasInputText))
        }
        if ((flags and 0x18400L) != 0L) {
            settingsIcon.setImageDrawable(imageDrawable)
        }
        if ((flags and 0x19000L) != 0L) {
            // settingsIcon's drawable and visibility come from separate slots, 10 and 12, and can
            // change independently.
            settingsIcon.setVisibility(BindingAdapters.toVisibility(showSignOut))
        }
        if ((flags and 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(greetingText, greetingValue)
        }
        if ((flags and 0x18002L) != 0L) {
            // greetingText's visibility follows showChat, while its text follows greeting from
            // slot 11.
            greetingText.setVisibility(BindingAdapters.toVisibility(showChat))
        }
        if ((flags and 0x18020L) != 0L) {
            // guestNameText's text comes from slot 5, while its visibility follows showLogin
            // through hideLogin.
            TextViewBindingAdapter.setText(guestNameText, guestNameValue)
        }
    }
}
