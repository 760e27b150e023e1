package com.zoho.backstage.model.onAir

/**
 * The sessions the user may rehearse (sessionsRehearseMeta).
 */
data class SessionRehearsalMeta(
    val sessions: List<String> = emptyList()
)
