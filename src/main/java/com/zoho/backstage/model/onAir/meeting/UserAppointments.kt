package com.zoho.backstage.model.onAir.meeting

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user's place in a meeting slot.
 */
@Entity(tableName = "UserAppointments")
data class UserAppointments(
    @PrimaryKey val id: String = "",
    val appointmentSlot: String? = null,
    val userProfile: String? = null,
    val status: Int = 0
)
