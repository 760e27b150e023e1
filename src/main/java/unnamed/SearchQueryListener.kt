package unnamed

/**
 * Receives the portal home's search: query changes, submits, tab changes while searching and the
 * closing of the search box. Only [onSearchClosed] must be implemented.
 */
interface SearchQueryListener {

    /** The search text changed (after the input has been still for a moment). */
    fun onSearchQueryChanged(query: String) {}

    /** The search text was submitted. */
    fun onSearchQuerySubmitted(query: String) {}

    /**
     * The tab showing this list was selected while the search box holds [query]; the list shows
     * the results for it (or its unfiltered events when there is no query).
     */
    fun onTabChanged(query: String?) {
        onSearchQueryChanged(query ?: "")
    }

    /** The search box was closed. */
    fun onSearchClosed()
}
