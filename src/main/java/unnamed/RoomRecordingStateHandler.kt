/*
 * Passes the recording state to the stage display callback only when the response has a recording
 * whose roomRun equals the session's current room run.
 */
package unnamed

import com.zoho.backstage.model.onAir.OnairRoomRecordingResponse

internal class RoomRecordingStateHandler(
    private val listener: StageDisplayCallback
) : Function1<OnairRoomRecordingResponse, Unit> {
    override fun invoke(p1: OnairRoomRecordingResponse) {
        val recording = p1.onAirRoomRecording
        if (recording != null && recording.roomRun == UserSession.getRoomRun()) {
            listener.updateState(recording.state)
        }
    }
}
