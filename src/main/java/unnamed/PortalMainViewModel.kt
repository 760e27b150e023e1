package unnamed

/**
 * The portal home's layout model: hands the layout's taps to the screen ([listingListener]) and
 * its search ([searchListener], [searchCallback]).
 */
class PortalMainViewModel(
    val listingListener: PortalEventListingListener,
    val searchListener: SearchQueryListener,
    val searchCallback: PortalSearchCallback,
) {

    /** The search icon was tapped. */
    fun onSearchClicked() {
        listingListener.onSearchClicked()
    }
}
