package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Base of the app's screens. A subclass supplies its content in one of several ways (a root view
 * or one of the content-view methods below); [onCreate] sets it as the content view and then
 * calls the init hooks. Holds the screen's subscriptions, which are
 * disposed in [onDestroy], and reports whether the screen is in the foreground.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Subscriptions that live as long as this screen. */
    val disposables = CompositeDisposable()

    private val visibility = BehaviorSubject.createDefault(false)

    /** The screen's root view, for screens that build it themselves. */
    open val rootView: View?
        get() = null

    /** The event this screen belongs to, as passed in the intent. */
    open fun getEventId(): String? = intent?.getStringExtra(EXTRA_EVENT_ID)

    /** The portal of the event, as passed in the intent. */
    open fun getPortalId(): String? = intent?.getStringExtra(EXTRA_PORTAL_ID)

    open fun getLayoutView(): View? = null

    open fun getContentView(): View? = null

    open fun createContentView(): View? = null

    open fun initView(bundle: Bundle?) {}

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun initFlow(bundle: Bundle?) {}

    open fun initContent(savedState: Bundle?) {}

    open fun initialize(savedInstanceState: Bundle?) {}

    /** The view to show, from whichever way the subclass supplies it. */
    protected open fun resolveContentView(): View? =
        getLayoutView() ?: getContentView() ?: createContentView() ?: rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = resolveContentView()
        // A binding made with DataBindingUtil.setContentView is already attached.
        if (view != null && view.parent == null) {
            setContentView(view)
        }
        initView(savedInstanceState)
        initViews(savedInstanceState)
        initFlow(savedInstanceState)
        initContent(savedInstanceState)
        initialize(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.setCurrentActivity(this)
        visibility.onNext(true)
    }

    override fun onPause() {
        visibility.onNext(false)
        ActivityUtils.clearCurrentActivity(this)
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** Emits true while the screen is resumed and false otherwise, starting with the current state. */
    fun visibilityEvents(): Observable<Boolean> = visibility.distinctUntilChanged()

    /** Runs [block] once the views are bound; the base binds them in [onCreate]. */
    open fun runWhenBound(block: () -> Unit) {
        block()
    }

    /** Hides the soft keyboard from the focused view, if any. */
    open fun hideKeyboard() {
        val view = currentFocus ?: window?.decorView ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Rebuilds the screen, after something it shows was changed elsewhere. */
    open fun refreshViews() {
        recreate()
    }

    /** Makes [eventId] this screen's event (kept in the intent, where [getEventId] reads it). */
    fun setEventId(eventId: String?) {
        intent.putExtra(EXTRA_EVENT_ID, eventId)
    }

    /** Makes [portalId] the portal of this screen's event (kept in the intent). */
    fun setPortalId(portalId: String?) {
        intent.putExtra(EXTRA_PORTAL_ID, portalId)
    }

    /** Leaves the event's screen, telling the user [message] first when there is one. */
    open fun exitEvent(message: String?) {
        if (message != null) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show()
        }
        finish()
    }

    companion object {
        const val EXTRA_EVENT_ID = "state_event_id"
        const val EXTRA_PORTAL_ID = "state_portal_id"
    }
}
