package com.zoho.backstage.model.onAir

/**
 * A chat message: its id, sender, text and time.
 */
data class Msg(
    val msgid: String? = null,
    val sender: String? = null,
    val dname: String? = null,
    val msg: String? = null,
    var time: String? = null
)
