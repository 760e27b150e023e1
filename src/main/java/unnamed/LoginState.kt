package unnamed

/** Whether the user is signed in to the site, as [com.zoho.backstage.model.userDetails.LOGIN_OBSERVABLE] reports it. */
enum class LoginState {
    LOGGED_IN,
    LOGGED_OUT
}
