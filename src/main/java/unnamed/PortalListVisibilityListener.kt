package unnamed

/** An event list page of the portal home that can be put back to its unfiltered events. */
interface PortalListVisibilityListener {

    /** Drops the search and shows the page's unfiltered events again. */
    fun resetSearch()
}
