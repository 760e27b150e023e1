/*
 * Holds the header's labels, colors, icons and visibility flags as observable fields, most
 * computed once during construction from language strings, theme resources, session settings and
 * database reads. Two nested ObservableField subclasses derive their value on each get from a
 * source field and are notified through it, so the sign-out icon follows loginText and the
 * non-blank flag follows inputText. setupObservers subscribes on the main thread to the
 * login-state and user-type streams and adds both subscriptions to disposables. Both handlers call
 * updateSettingsIcon, which reads currentUserType, so a new type must be stored before the icon
 * update. startLogin either returns home or starts a portal sign-in.
 */
package unnamed

import androidx.databinding.ObservableBoolean

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.rxkotlin.plusAssign

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.util.Log
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.studymetro.attendee.R
import com.zoho.backstage.activity.EventActivity
import com.zoho.backstage.model.site.Languages
import com.zoho.backstage.model.userDetails.LOGIN_OBSERVABLE
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import java.util.Locale

/**
 * The drawer header's view model (layout drawer_header, [AccountMenuBinding]): holds the
 * observable state for the account panel. Most fields are read once at construction, and
 * setupObservers wires up the login and user-type streams.
 */
class EventHeaderViewModel(
    context: Context,
    val languageChangeCallback: (Languages) -> Unit
) : ViewHolderBase(context), Observable by BaseObservable() {

    /**
     * Not assigned in this class; reading it before assignment throws.
     */
    lateinit var userDetailsData: UserDetailsEntity
    val noPeopleDrawable: Drawable? = ColorResources.getDrawable(R.drawable.no_people_140px)
    var userProfileData: UserProfileEntity? = null
    val userProfile: ObservableField<UserProfileEntity?> = ObservableField()
    val primaryColor: Int = ColorResources.getColor("primaryColor")
    /**
     * The primary color at 70% alpha, which loadingIndicator switches to on logout.
     */
    val dimmedPrimaryColor: Int = ColorResources.withAlpha(primaryColor, 0.7f)
    /**
     * A space followed by the guest string, so it can be appended directly after other text.
     */
    val guestLabel: String =
        TextUtils.concat(" ", LanguageStrings.get("lbl.guest")).toString()
    val guestName: ObservableField<String> = ObservableField("")
    /**
     * getIdentifier returns 0 when the platform has no such dimen, giving a height of 0f.
     */
    val statusBarHeight: Float = run {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId).toFloat() else 0f
    }

    val inputText = ObservableField<String>()
    /**
     * Notified whenever inputText changes; "" and "   " both read false.
     */
    val hasInputText: NonBlankTextLiveData = NonBlankTextLiveData(inputText, arrayOf<Observable>(inputText))

    /**
     * Holds a color rather than a count; it starts at primaryColor and dims on logout.
     */
    val loadingIndicator: ObservableInt =
        ObservableInt(primaryColor)
    /**
     * The time zone is read once and is not refreshed if the session's zone changes later.
     */
    val timeZoneText: ObservableField<String> =
        ObservableField(
            TextUtils.concat(
                LanguageStrings.get("lbl.time.zone"),
                " - ", UserSession.getTimeZone()
            ).toString()

        )
    val database: BackstageDatabase = BackstageDatabase.getInstance()
    val isIndividual: ObservableBoolean = ObservableBoolean(true)
    /**
     * True only when more than one event is stored, counted once at construction.
     */
    val hasMultipleEvents: Boolean = database.eventDao().getEventCount() > 1
    /**
     * Stays INDIVIDUAL until userTypeChanges emits; both updateSettingsIcon and the logout branch
     * read it.
     */
    var currentUserType: UserType = UserType.INDIVIDUAL

    /**
     * Uppercased with the default locale, unlike signOutLabel, which is used as stored.
     */
    val loginLabel: String? = LanguageStrings.get("lbl.login")?.uppercase(Locale.getDefault())

    val signOutLabel: String? = LanguageStrings.get("lbl.sign.out")
    val loginText: ObservableField<String?> = ObservableField(loginLabel)
    val allEventsLabel: String? = LanguageStrings.get("lbl.all.events")
    /**
     * Lazy, so the themed drawable is built only when the sign-out icon is first read.
     */
    val signOutIconLazyData: Lazy<Drawable?> =
        lazy {
            ColorResources.getThemedDrawable(
                R.drawable.ic_left_nav_sign_out,
                "primaryColorContrast"
            )
        }

    // Shows the sign-out icon while the login text reads as the sign-out label.
    val signOutIcon: SignOutIconLiveData = SignOutIconLiveData(loginText, arrayOf<Observable>(loginText), this)

    val yourTicketsLabel: String? = LanguageStrings.get("lbl.your.tickets")
    val manageBoothLabel: String? = LanguageStrings.get("lbl.manage.booth")
    val myLeadsLabel: String? = LanguageStrings.get("lbl.my.leads")
    val showSignOut: ObservableBoolean = ObservableBoolean()
    val showLogin: ObservableBoolean = ObservableBoolean()
    var showTickets: ObservableBoolean = ObservableBoolean()
    var showOrders: ObservableBoolean = ObservableBoolean()
    var showSponsor: ObservableBoolean = ObservableBoolean()
    var showSessions: ObservableBoolean = ObservableBoolean()
    val yourOrdersLabel: String? = LanguageStrings.get("lbl.your.orders")
    val sponsorDetailsLabel: String? = LanguageStrings.get("lbl.my.sponsor.details")
    val sessionsLabel: String? = LanguageStrings.get("lbl.my.sessions")
    val greeting: ObservableField<String> = ObservableField("")
    val showChat: ObservableBoolean = ObservableBoolean()
    val hasTickets: ObservableBoolean = ObservableBoolean(false)

    /**
     * The load is fired without waiting for its result, and setupObservers repeats it.
     */
    init {
        database.portalDao().loadPortal(portalId).subscribe({ }, defaultErrorHandler)
    }

    /**
     * Keyed by the event id followed by the portal id, e.g. "E1" and "P9" give "E1P9"; a null or
     * empty id counts as no session.
     */
    var hasSession: Boolean =
        database.userDetailsDao().getUserId("$eventId$portalId").let { data ->
            data?.isNotEmpty() == true
        }
    var showSettings: ObservableBoolean = ObservableBoolean()
    val accountSettingsIcon: Drawable? = ColorResources.getTintedDrawable(R.drawable.ic_account_settings, R.color.white)
    val settingsIcon: Drawable? = ColorResources.getTintedDrawable(R.drawable.ic_settings_black_48px, R.color.white)
    val settingsIconLive: ObservableField<Drawable?> = ObservableField(accountSettingsIcon)
    val languages: List<Languages>? = AppSession.getInstance().languages
    /**
     * Counts only enabled languages, so 3 languages with 2 disabled gives false; a null list also
     * gives false.
     */
    val hasMultipleLanguages: Boolean = languages?.let { list ->
        list.count { !it.disabled } > 1
    } ?: false

    /**
     * The name comes from the language id stored in the database for this key, falling back to the
     * id in user preferences and then to the site's default language.
     */
    val languageText: ObservableField<String> = ObservableField(
        TextUtils.concat(
            LanguageStrings.get("lbl.language"),
            "/", languages?.find { language ->
                language.id == BackstageDatabase.getInstance().eventSyncDao()
                    .getLanguageKey("${portalId}$eventId")
            }?.name ?: AppSession.getInstance().languages?.firstOrNull { language ->
                language.id == UserSession.getLanguageId()
            }?.name ?: languages?.firstOrNull { it.isDefault }?.name
        ).toString()
    )

    val chatText: ObservableField<String?> =
        ObservableField(LanguageStrings.get("lbl.chat.with.us"))
    /**
     * A null setting, or either flag off, gives false.
     */
    val ticketLoginAllowed: Boolean = AppSession.getInstance().eventLoginSetting.let { setting ->
        setting != null && setting.allowTicketIdLogin && setting.applyRestrictionForTicketLogin
    }
    /**
     * Captured once at construction; the login-stream handler updates the other fields instead.
     */
    val isLoggedInState: ObservableBoolean = ObservableBoolean(SignInHelper.isSignedIn())

    val arrowDropDownIconLazy: Lazy<Drawable?> =
        lazy {
            ColorResources.getThemedDrawable(
                R.drawable.ic_arrow_drop_down_black_24dp,
                "primaryTextColor"
            )
        }

    val arrowUpIconLazy: Lazy<Drawable?> =
        lazy {
            ColorResources.getThemedDrawable(
                R.drawable.ic_arrow_up,
                "primaryTextColor"
            )
        }

    /**
     * A single abstract method, so a Kotlin lambda can be passed as a listener.
     */
    fun interface EnabledListener {
        fun onEnabledChanged(value: Boolean)
    }

    fun startLogin() {
        // Throws before any login check if the context does not resolve to a BaseActivity.
        val activity = findActivity(context) as? BaseActivity
            ?: throw IllegalStateException("The event header is shown outside an activity")
        // When ticket login is restricted and this session is a ticket login, even a signed-in
        // user goes through sign-in instead of home.
        val blur = ticketLoginAllowed && UserSession.isTicketLogin()
        if (SignInHelper.isSignedIn() && !blur) {
            (findActivity(context) as EventActivity).goHome()
        } else {
            // Tied to the activity's disposables, so it ends with the activity; success emits
            // nothing handled here.
            activity.disposables += SignInHelper.signInForPortal(context, null, 0)
                .subscribe({ }, { e ->
                    if (!SignInHelper.isAuthFailure(context, e as Throwable) && e !is LoginCancelledException) {
                        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * Called after showSignOut is set in both login branches, so it can override that value.
     */
    fun updateSettingsIcon() {
        when (currentUserType) {
            UserType.INDIVIDUAL -> {
                settingsIconLive.set(accountSettingsIcon)
                val isBlurApplied = ticketLoginAllowed && UserSession.isTicketLogin()
                // Hides sign-out for an individual under the ticket-login restriction; the
                // ORGANIZATION branch leaves showSignOut untouched.
                showSignOut.set(!isBlurApplied)
            }

            UserType.ORGANIZATION -> {
                settingsIconLive.set(settingsIcon)
            }
        }
    }

    /**
     * Builds no stored value; each get compares the source with signOutLabel, and the dependency
     * array makes it notify when loginText changes.
     */
    class SignOutIconLiveData(private val source: ObservableField<String?>,
                              dependencies: Array<Observable>,
                              private val owner: EventHeaderViewModel) :
        ObservableField<Drawable?>(*dependencies) {

        override fun get(): Drawable? {
            // Plain equality, so while loginText shows loginLabel the icon is null.
            return if (source.get() == owner.signOutLabel)
                owner.signOutIconLazyData.value
            else null
        }
    }

    class NonBlankTextLiveData(private val source: ObservableField<String>,
                               dependencies: Array<Observable>) : ObservableField<Boolean>(*dependencies) {

        override fun get(): Boolean {
            val data = source.get()
            // Null, empty and whitespace-only text all give false.
            return !(data.isNullOrBlank())
        }
    }

    override fun setupObservers() {
        database.portalDao().loadPortal(portalId).subscribe({ }, defaultErrorHandler)
        // observeOn keeps every field update on the main thread; a null state and any other states
        // fall into the empty branch.
        disposables += LOGIN_OBSERVABLE.observeOn(AndroidSchedulers.mainThread()).subscribe { state: LoginState? ->
            when (state) {
                LoginState.LOGGED_IN -> {
                    val databaseHolder = BackstageDatabase.holder
                    val hasTicket = databaseHolder.getInstance().attendeeDao().hasTickets(portalId)
                    // Set to true before updateSettingsIcon, which turns it off again for a
                    // restricted ticket-login individual.
                    showSignOut.set(true)
                    hasTickets.set(hasTicket)
                    updateSettingsIcon()
                    loginText.set(signOutLabel)
                    showLogin.set(false)
                    // The read and the UserDetailsMapper step run on the io scheduler and the
                    // consumer on main; a null result completes the Maybe empty, so the consumer
                    // is not called.
                    disposables += Maybe.fromCallable<UserDetailsEntity> {
                        databaseHolder.getInstance().userDetailsDao().getUserDetails("$eventId$portalId")
                    }
                        .map(UserDetailsMapper(this@EventHeaderViewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UserDetailsConsumer(this@EventHeaderViewModel), defaultErrorHandler)
                }

                LoginState.LOGGED_OUT -> {
                    // Resets the profile, visibility flags and input to the signed-out state, and
                    // dims the loading color.
                    loginText.set(loginLabel)
                    userProfile.set(null)
                    guestName.set(guestLabel)
                    showLogin.set(true)
                    inputText.set("")
                    loadingIndicator.set(dimmedPrimaryColor)
                    showTickets.set(false)
                    showSessions.set(false)
                    showOrders.set(false)
                    showSponsor.set(false)
                    hasTickets.set(false)
                    updateSettingsIcon()
                    // Applied after updateSettingsIcon, so the user type alone decides showSignOut
                    // on logout, overriding the ticket-login check.
                    when (currentUserType) {
                        UserType.INDIVIDUAL -> showSignOut.set(false)
                        UserType.ORGANIZATION -> showSignOut.set(true)
                    }
                }

                else -> {}
            }
        }
        // The type is stored before updateSettingsIcon runs, because that method reads
        // currentUserType.
        disposables += UserSession.userTypeChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ type: UserType ->
                currentUserType = type
                updateSettingsIcon()
                when (type) {
                    // Keeps isIndividual matching the latest emitted type, for layouts that switch
                    // on it.
                    UserType.INDIVIDUAL -> isIndividual.set(true)
                    UserType.ORGANIZATION -> isIndividual.set(false)
                }
            }, defaultErrorHandler)
    }

    override fun release() {
        super.release()
    }

    private companion object {
        /** Logs a failed load of the header's data; the header keeps what it shows. */
        val defaultErrorHandler = Consumer<Throwable> { Log.w("EventHeaderViewModel", it) }
    }
}
