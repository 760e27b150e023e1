package unnamed

/**
 * The user's identity (the account the app is signed in with), as the screens that are given one hold it. The
 * onboarding tour is handed the app's single instance and calls nothing on it.
 */
class IdentityManager
