/*
 * Immutable value holding ruId plus allowed-access, audio-state and video-state integers.
 */
package com.zoho.backstage.model.web.onAir

data class PermissionAccess(
    val ruId: String,
    val allowedAccess: Int,
    val audioState: Int,
    val videoState: Int
)
