/*
 * Same shape as PermissionAccess, except ruID is a Long, not a String.
 */
package com.zoho.backstage.model.web.onAir

data class WmsMessage(
    val ruID: Long,
    val allowedAccess: Int,
    val audioState: Int,
    val videoState: Int
)
