@file:JvmName("Validation")

package unnamed

import android.util.Patterns

/** Whether the text is an email address. */
fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** Whether the text is a phone number (digits with the usual separators and an optional leading +). */
fun isValidPhoneNumber(phoneNumber: CharSequence): Boolean = Patterns.PHONE.matcher(phoneNumber).matches()
