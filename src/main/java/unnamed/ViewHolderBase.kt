package unnamed

import android.content.Context
import androidx.databinding.BaseObservable
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the view models the layouts bind to. Knows the event and portal of the screen it is
 * shown in (empty outside an event screen) and holds its subscriptions until [release]. The view
 * that owns it calls the hooks: [observeInput] / [setupObservers] once it is shown, [bindViews]
 * when its views are to be filled, [refreshPageList] when the pages change.
 */
abstract class ViewHolderBase(@JvmField val context: Context) : BaseObservable() {

    /** Subscriptions that live until [release]. */
    @JvmField
    val disposables = CompositeDisposable()

    private val screen = ActivityUtils.findActivity(context) as? BaseActivity

    /** The event of the screen this is shown in, or empty outside an event screen. */
    @JvmField
    val eventId: String = screen?.getEventId().orEmpty()

    /** The portal of [eventId], or empty outside an event screen. */
    @JvmField
    val portalId: String = screen?.getPortalId().orEmpty()

    open fun observeInput() {}

    open fun setupObservers() {}

    open fun bindViews() {}

    open fun refreshPageList() {}

    /** Disposes the subscriptions; the view model is not used afterwards. */
    open fun release() {
        disposables.clear()
    }
}
