package unnamed

/**
 * What the portal home screen does for its event list: loading state, loading the events and the
 * count shown on the current tab.
 */
interface PortalEventListingListener {

    /** Shows the progress spinner in place of the content. */
    fun showLoading()

    /** Hides the progress spinner and shows the content. */
    fun hideLoading()

    /** Loads the portal's events, from the database or from the server. */
    fun loadEvents()

    /** Puts [totalCount] into the label of the selected tab. */
    fun updateTabCount(totalCount: Int)

    /** Called when a fetch of the event list is subscribed, before any result arrives. */
    fun onPrepareLoad()

    /** Called once a fetch of the event list has started delivering. */
    fun onLoadingStarted()

    /** Called when the search icon is tapped. */
    fun onSearchClicked()
}
