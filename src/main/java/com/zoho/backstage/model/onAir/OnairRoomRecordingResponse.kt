package com.zoho.backstage.model.onAir

/**
 * A live room's active recording.
 */
data class OnairRoomRecordingResponse(
    val onAirRoomRecording: OnAirRoomRecording? = null
)
