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
    val createdBy: String? = null
)
