package com.zoho.backstage.model.loginSetting

/**
 * What the site's sign-in dialog offers besides signing in: the buttons shown to a visitor
 * without a ticket.
 */
data class SigninModalProps(
    val visitorSigninBtnsObj: List<VisitorSigninBtnsObj>? = null,
)
