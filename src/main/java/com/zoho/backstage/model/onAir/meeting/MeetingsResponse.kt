package com.zoho.backstage.model.onAir.meeting

/**
 * The user's meetings: slots, appointments and availabilities.
 */
data class MeetingsResponse(
    val appointmentSlots: List<AppointmentSlots> = emptyList(),
    val userAppointments: List<UserAppointments>? = null,
    val userMeetingAvailabilities: List<UserMeetingAvailabilities> = emptyList()
)
