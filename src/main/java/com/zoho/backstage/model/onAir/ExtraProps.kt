package com.zoho.backstage.model.onAir

/**
 * Extra properties sent with a chat message.
 */
data class ExtraProps(val id: String? = null)
