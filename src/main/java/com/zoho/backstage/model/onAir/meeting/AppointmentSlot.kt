package com.zoho.backstage.model.onAir.meeting

/**
 * A meeting slot as the real-time channel announces a new or changed one; stored as
 * [AppointmentSlots].
 */
data class AppointmentSlot(
    val id: String = "",
    val event: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: Int = 0,
    val createdBy: String? = null,
    val userProfile: String? = null,
    val dayIndex: Int = 0,
    val duration: String? = null
) {
    /** The row this slot is stored as. */
    fun transform(): AppointmentSlots =
        AppointmentSlots(id, event, startTime, endTime, status, createdBy, userProfile, dayIndex, duration)
}
