@file:JvmName("Validation")

package unnamed

import android.util.Patterns

/** Whether the text is an email address. */
fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
