package unnamed

/** Fixed values the app sends to its backend. */
object AppConstants {

    /** The "v" value of public/site: the version of the event details the app reads. */
    const val EVENT_DETAILS_SCOPE = 1
}
