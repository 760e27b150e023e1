package unnamed

/** What the expo screens ask of the venue screen that hosts them (the booth list, booth info). */
interface ExhibitorCallbacks {
    /** Asks to enter the exhibitor's video booth (confirming first when another room is open). */
    fun requestJoinExhibitor(exhibitorId: String)

    /** Opens the exhibitor's booth info. */
    fun openBoothInfo(exhibitorId: String)

    /** Shows the exhibitor in the venue screen's detail card. */
    fun showExhibitorDetail(exhibitorId: String)
}
