package com.zoho.backstage.model.onAir.expo

/**
 * A visitor's participation in an exhibitor's booth room.
 */
data class ExhibitorParticipant(
    val id: String? = null,
    var status: String? = null,
    val roomRun: String? = null,
    val exhibitor: String? = null,
    val createdBy: String? = null,
    val lastModifiedBy: String? = null,
    val createdTime: String? = null,
    val lastModifiedTime: String? = null
)
