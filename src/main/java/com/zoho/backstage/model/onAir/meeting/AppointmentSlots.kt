package com.zoho.backstage.model.onAir.meeting

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A meeting slot between attendees.
 */
@Entity(tableName = "AppointmentSlots")
data class AppointmentSlots(
    @PrimaryKey val id: String = "",
    val event: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: Int = 0,
    val createdBy: String? = null,
    /** The profile of the user the slot belongs to. */
    val userProfile: String? = null,
    /** The event day of the slot, 0 being the first. */
    val dayIndex: Int = 0,
    /** The slot's length in minutes, as text. */
    val duration: String? = null
)
