package unnamed

/**
 * The event list pages of the portal home that currently receive its search: the live page and
 * the completed page. Each page registers itself when its view is created.
 */
object PortalSearchListeners {

    @JvmStatic
    var liveListener: SearchQueryListener? = null

    @JvmStatic
    var completedListener: SearchQueryListener? = null
}
