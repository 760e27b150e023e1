package com.zoho.backstage.activity

import android.app.Dialog
import android.view.View

import com.studymetro.attendee.R

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription

import java.util.concurrent.CancellationException

import unnamed.ErrorReporter
import unnamed.JoinDialogs
import unnamed.RendererSink
import io.reactivex.disposables.Disposable
import unnamed.SessionError
import unnamed.NetworkTablesStore
import unnamed.SubscriberListener
import unnamed.VideoRoomSubscriber
import unnamed.VideoRoomSubscriberImpl
import unnamed.hide
import unnamed.show

/**
 * Hides the loader and shows the join content again.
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

/**
 * An error whose cause cannot be found, or whose cause is a CancellationException, produces no
 * toast, log or report.
 */
class JoinErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val cause = ErrorReporter.findCause(error)
        // Cancellations are not reported to the user.
        if (cause != null && cause !is CancellationException) {
            JoinDialogs.showToast(R.string.something_went_wrong)
            ErrorReporter.logError(error)
            ErrorReporter.reportError(error, cause)
        }
    }
}

/**
 * The dialog is shown as soon as the subscription starts, and the disposable is not used.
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
 * The error is discarded and only the given action runs.
 */
class RunOnError(private val action: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        action.invoke()
    }
}

/**
 * Shows the screen share of a subscriber and hides it again when the subscription ends.
 */
class ScreenShareSubscriberListener(private val activity: SessionJoinActivity) : SubscriberListener {
    /**
     * Aspect-fit scaling keeps the whole shared screen visible. clearFrame drops any frame left
     * from an earlier share before the new sink is attached.
     */
    override fun onSubscribed(subscriber: VideoRoomSubscriber) {
        val screenShareLayout = activity.baseBinding.activitySessionJoinScreenShareCl
        screenShareLayout.show()
        activity.baseBinding.activitySessionJoinScreenShareSvr.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        val renderer = activity.baseBinding.activitySessionJoinScreenShareSvr
        renderer.show()
        activity.currentRenderer = activity.baseBinding.activitySessionJoinScreenShareSvr
        activity.baseBinding.activitySessionJoinScreenShareSvr.clearFrame()
        val sinkRenderer = activity.baseBinding.activitySessionJoinScreenShareSvr
        (subscriber as VideoRoomSubscriberImpl).addSink(RendererSink(sinkRenderer))
        activity.updateControls()
    }

    override fun onUnsubscribed() {
        activity.baseBinding.activitySessionJoinScreenShareSvr.clearFrame()
        val screenShareLayout = activity.baseBinding.activitySessionJoinScreenShareCl
        screenShareLayout.hide()
        val frameLayout = activity.baseBinding.activitySessionJoinFrameLayout
        // The frame layout is restored only when it is currently visible.
        if (frameLayout.visibility == View.VISIBLE) {
            activity.restoreFrameLayout()
        }
        activity.updateControls()
    }

    /**
     * The remaining subscriber callbacks have no effect on the screen-share view.
     */
    override fun onAspectRatioChanged(subscriber: VideoRoomSubscriber, aspectRatio: String) {}

    override fun onError(error: SessionError) {}

    override fun onLocalDescription(description: SessionDescription?) {}

    override fun onRemoteDescription(description: SessionDescription?) {}

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {}

    override fun onIceCandidate(iceCandidate: IceCandidate) {}

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {}

    override fun onSubscriberDisconnected(subscriber: VideoRoomSubscriber?, reason: String) {}
}

object CurrentSessionProvider : () -> Any? {
    /**
     * Returns the store's current session as is, which may be null.
     */
    override fun invoke(): Any? = NetworkTablesStore.getActiveSession()
}

class ShowJoinContentAction(private val activity: SessionJoinActivity) : () -> Unit {
    override fun invoke() {
        activity.baseBinding.activitySessionJoinLoader.visibility = View.GONE
        activity.baseBinding.activitySessionJoinContent.visibility = View.VISIBLE
    }
}
