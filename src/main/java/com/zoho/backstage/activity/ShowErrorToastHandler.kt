/*
 * An error handler that unwraps a throwable to its non-composite cause and, unless that cause is a
 * cancellation, shows a generic toast and reports the error.
 */
package com.zoho.backstage.activity

import com.studymetro.attendee.R
import java.util.concurrent.CancellationException
import unnamed.findCompositeCause
import unnamed.findNonCompositeCause
import unnamed.reportError
import unnamed.JoinDialogs

class ShowErrorToastHandler : (Throwable) -> Unit {
  override operator fun invoke(error: Throwable) {
    val cause = error.findNonCompositeCause()
    cause ?.let {
      // Cancellations end quietly, and a null cause also does nothing.
      if (it !is CancellationException) {
        JoinDialogs.showToast(R.string.something_went_wrong)
        error.findCompositeCause()
        reportError(error, it)
      }
    }
  }
}
