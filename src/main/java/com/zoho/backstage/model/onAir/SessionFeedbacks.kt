package com.zoho.backstage.model.onAir

import com.google.gson.JsonObject

/**
 * The user's session feedbacks.
 */
data class SessionFeedbacks(
    val sessionFeedbacks: List<SessionFeedback> = emptyList()
) {
    /** One submitted feedback form. */
    data class SessionFeedback(val id: String? = null, val session: String? = null, val formData: JsonObject? = null)
}
