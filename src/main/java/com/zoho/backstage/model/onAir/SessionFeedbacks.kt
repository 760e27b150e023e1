package com.zoho.backstage.model.onAir

import com.google.gson.JsonObject

/**
 * The user's session feedbacks.
 */
data class SessionFeedbacks(
    val sessionFeedbacks: List<SessionFeedback> = emptyList(),
    val sessionSpeakerFeedbacks: List<SessionSpeakerFeedback> = emptyList()
) {
    /** One submitted feedback form. */
    data class SessionFeedback(val id: String? = null, val session: String? = null, val formData: JsonObject? = null)

    /** One submitted speaker feedback form; sessionSpeaker is the speaker form's id. */
    data class SessionSpeakerFeedback(
        val id: String? = null,
        val sessionSpeaker: String? = null,
        val formData: JsonObject? = null
    )
}
