package com.zoho.backstage.model.onAir

/**
 * A live room's recording and its state.
 */
data class OnAirRoomRecording(
    val id: String? = null,
    val roomRun: String? = null,
    val state: Int = 0
)
