package com.zoho.backstage.model.onAir

/**
 * The user's session registrations.
 */
data class SessionRegistrationsResponse(
    val sessionRegistrations: List<SessionRegistration>? = null
) {
    /** A registration for a session. */
    data class SessionRegistration(
        val id: String? = null,
        val event: String? = null,
        val session: String? = null,
        val status: Int = 0,
        val isAttended: Boolean = false,
        val isCheckedIn: Boolean = false
    )
}
