package com.zoho.backstage.model.web.onAir

/**
 * A room's access message (the "message" of an access event): a member's mic and camera states
 * and what the host allows the member to turn on.
 */
data class MicAndCameraAccessStatus(val msg: Access = Access()) {

    /** The member ([ruId]) whose states these are. */
    data class Access(
        val ruId: String? = null,
        val audioState: Int = 0,
        val videoState: Int = 0,
        val allowedAccess: Int = 0
    )
}
