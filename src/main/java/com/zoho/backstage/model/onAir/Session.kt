package com.zoho.backstage.model.onAir

/** A session's status change as the event's "sessionStatus" message carries it (2 live, 3 ended). */
data class Session(val id: String = "", var status: Int = 0, val trackId: String? = null)
