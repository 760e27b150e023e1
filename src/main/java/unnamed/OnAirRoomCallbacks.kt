package unnamed

/** The live room's events as the room subscription reports them to the session screen. */
interface OnAirRoomCallbacks {
    /** A message on the room's WMS channel ([dr], the channel id). */
    fun onWmsMessage(dr: String?, message: String?)

    fun onSessionStarted(sessionId: String)

    fun onSessionEnded()

    fun onRehearsalChanged(rehearsal: Boolean)

    fun showStageDisplay(displayId: String, type: StageDisplayType)

    fun refreshBackground()
}
