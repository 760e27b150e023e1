/*
 * Small function objects for RxJava-style callbacks around SessionJoinActivity. They swap the join
 * loader for the join content, handle or ignore errors, show a dialog on subscription, run an
 * action on error and fetch the active session from NetworkTablesStore. Each keeps at most one
 * constructor argument and no other state.
 */
package com.zoho.backstage.activity

import android.app.Dialog
import android.view.View

import com.studymetro.attendee.R


import java.util.concurrent.CancellationException

import unnamed.findNonCompositeCause
import unnamed.logError
import unnamed.reportError
import unnamed.JoinDialogs
import io.reactivex.disposables.Disposable
import unnamed.NetworkTablesStore

/**
 * Has the same body as ShowJoinContentAction: the loader is hidden and the join content is shown.
 */
class ShowJoinContentAgainAction(private val activity: SessionJoinActivity) : () -> Unit {
    override fun invoke() {
        activity.baseBinding.activitySessionJoinLoader.visibility = View.GONE
        activity.baseBinding.activitySessionJoinContent.visibility = View.VISIBLE
    }
}

object EmptyErrorHandler : (Throwable) -> Unit {
    // The error is ignored.
    override fun invoke(error: Throwable) {}
}

class JoinErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // When findNonCompositeCause returns null, nothing is shown, logged or reported.
        val cause = error.findNonCompositeCause()
        // Cancellations are not reported to the user.
        if (cause != null && cause !is CancellationException) {
            JoinDialogs.showToast(R.string.something_went_wrong)
            error.logError()
            reportError(error, cause)
        }
    }
}

/**
 * The disposable is ignored; the dialog is shown on subscription and is not dismissed here.
 */
class ShowDialogOnSubscribe(private val dialog: Dialog) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        dialog.show()
    }
}

object NoOpErrorHandler : (Throwable) -> Unit {
    // The error is ignored.
    override fun invoke(error: Throwable) {}
}

object IgnoredErrorHandler : (Throwable) -> Unit {
    // The error is ignored.
    override fun invoke(error: Throwable) {}
}

/**
 * The error is dropped and only the stored action runs.
 */
class RunOnError(private val action: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        action.invoke()
    }
}

/**
 * Reads the store on each call, so it returns the session active at that moment, or null.
 */
object CurrentSessionProvider : () -> Any? {
    override fun invoke(): Any? = NetworkTablesStore.getActiveSession()
}

class ShowJoinContentAction(private val activity: SessionJoinActivity) : () -> Unit {
    override fun invoke() {
        activity.baseBinding.activitySessionJoinLoader.visibility = View.GONE
        activity.baseBinding.activitySessionJoinContent.visibility = View.VISIBLE
    }
}
