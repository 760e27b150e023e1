package unnamed

/**
 * Base of the screens that list the events of a portal. Its event-list pages tell it when their
 * search is closed.
 */
abstract class MultiEventBaseActivity : BaseActivity() {

    /** Called by a list page when its search closes; the keyboard goes away. */
    open fun onSearchClosed() {
        hideKeyboard()
    }
}
