package com.zoho.backstage.model.onAir.meeting

/**
 * The slot and appointments a booking made.
 */
data class BookAppointmentResponse(
    val appointmentSlot: AppointmentSlots? = null,
    val userAppointments: List<UserAppointments> = emptyList()
)
