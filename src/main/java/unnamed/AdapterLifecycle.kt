package unnamed

import io.reactivex.Observable

/**
 * What the drawer's page list follows of the event screen's [PageHistory]: the id of the page
 * shown, on subscription and after every change.
 */
class AdapterLifecycle(private val history: PageHistory) {

    val selectedPageIds: Observable<String>
        get() = history.pages.distinctUntilChanged()
}
