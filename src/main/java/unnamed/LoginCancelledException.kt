package unnamed

/** The user closed the sign-in screen without signing in. */
class LoginCancelledException : Exception("Login cancelled")
