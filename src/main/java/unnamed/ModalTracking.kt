package unnamed

/**
 * Where the sign-in screen reports the ticket modal the user asked for ("checkoutModal" to buy a
 * ticket, "getInTouchModal" to contact the organiser) after it closes. The screen that shows the
 * event's site sets [tracker] and opens that modal; with none set, nothing happens.
 */
object ModalTracking {

    /** Receives the name of the modal to open. */
    fun interface Tracker {
        fun track(modalName: String)
    }

    @JvmStatic
    var tracker: Tracker? = null
}
