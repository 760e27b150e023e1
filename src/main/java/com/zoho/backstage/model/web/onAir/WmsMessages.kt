/*
 * Same sId, module and id layout as SessionMemberJoined, but msg holds a Msg.
 */
package com.zoho.backstage.model.web.onAir

import com.zoho.backstage.model.onAir.Msg

data class WmsMessages(
    val sId: String,
    val module: String,
    val msg: Msg,
    val id: String
)
