package unnamed

/**
 * Run on the main thread when the server restarts the live room (WMS message id 0), after the
 * screen has started joining it again: the restarted room has no recording or screen share
 * running, so those flags start cleared as on the screen's creation. (The effect is inferred from
 * where it runs.)
 */
class RoomRestartTask : Runnable {

    override fun run() {
        UserSession.setRecording(false)
        UserSession.setScreenSharing(false)
    }

    companion object {
        @JvmField
        val INSTANCE = RoomRestartTask()
    }
}
