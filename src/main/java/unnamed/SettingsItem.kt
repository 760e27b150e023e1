package unnamed

/** A row of the app settings list; each kind of row is one object. */
sealed class SettingsItem

/** "Take a tour": shows the on-boarding pages again. */
object TakeATourItem : SettingsItem()

/** "Feedback": writes to the app's makers. */
object FeedbackItem : SettingsItem()

/** "Privacy policy": the flavour's privacy policy. */
object PrivacyPolicyItem : SettingsItem()

/** "Terms of service": the flavour's terms of service. */
object TermsItem : SettingsItem()

/** "Rate us": the app's page in the store. */
object RateUsItem : SettingsItem()

/** "Account settings": the signed-in user's account screen; first row when shown. */
object AccountSettingsItem : SettingsItem()
