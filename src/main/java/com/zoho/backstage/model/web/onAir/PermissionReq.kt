/*
 * Immutable value carrying one integer, requestedAccess, with data-class equality and copy.
 */
package com.zoho.backstage.model.web.onAir

data class PermissionReq(
    val requestedAccess: Int
)
