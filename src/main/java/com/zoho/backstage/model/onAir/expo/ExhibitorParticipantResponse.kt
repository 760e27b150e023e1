package com.zoho.backstage.model.onAir.expo

/**
 * The exhibitorParticipants response.
 */
data class ExhibitorParticipantResponse(
    val exhibitorParticipant: ExhibitorParticipant? = null
)
