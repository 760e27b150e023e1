package com.zoho.backstage.model.userDetails

import io.reactivex.subjects.BehaviorSubject
import unnamed.LoginState
import unnamed.UserSession

/**
 * The user's sign-in state: it starts from the stored site session; loading the signed-in
 * user's details reports [LoginState.LOGGED_IN] and the logout clean-up [LoginState.LOGGED_OUT].
 * New subscribers get the current state first.
 */
@JvmField
val LOGIN_OBSERVABLE: BehaviorSubject<LoginState> = BehaviorSubject.createDefault(
    if (UserSession.isLoggedIn()) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
)
