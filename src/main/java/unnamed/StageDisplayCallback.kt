package unnamed

/**
 * Told what the stage of the live room shows and whether it is being recorded; the live room
 * screen implements it.
 */
interface StageDisplayCallback {

    /** The stage shows [data] (the poll or question, as the server sent it) of [type]. */
    fun dispatch(data: String, type: StageDisplayType)

    /** The room's recording is in [state] now. */
    fun updateState(state: Int)
}
