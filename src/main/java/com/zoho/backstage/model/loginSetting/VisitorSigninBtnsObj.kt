package com.zoho.backstage.model.loginSetting

/**
 * One button of the sign-in dialog's visitor row; [isBuyTicketBtn] says whether it leads to
 * buying a ticket (null when the site leaves it unset).
 */
data class VisitorSigninBtnsObj(
    val isBuyTicketBtn: Boolean? = null,
)
