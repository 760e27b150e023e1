/*
 * Drives the session screen's screen-share area from one video-room subscriber. A subscription
 * shows the share layout and routes the subscriber's video into its renderer, and an
 * unsubscription clears the renderer and hides the layout. Both paths end in updateControls, so
 * the mic and camera buttons match the activity's media flags. Only these two callbacks act; the
 * signalling, ICE, error and aspect-ratio callbacks are empty.
 */
package com.zoho.backstage.activity

import android.view.View

import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription

import unnamed.VideoRenderer
import unnamed.SessionError
import unnamed.SubscriberListener
import unnamed.VideoRoomSubscriber
import unnamed.hide
import unnamed.show

/**
 * Shows the screen share of a subscriber and hides it again when the subscription ends.
 */
class ScreenShareSubscriberListener(private val activity: SessionJoinActivity) : SubscriberListener {
    /**
     * Aspect-fit scaling keeps the whole shared screen visible. clearImage drops any frame left
     * from an earlier share before the subscriber renders into the view.
     */
    override fun onSubscribed(subscriber: VideoRoomSubscriber) {
        val screenShareLayout = activity.baseBinding.activitySessionJoinScreenShareCl
        screenShareLayout.show()
        activity.baseBinding.activitySessionJoinScreenShareSvr.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        val renderer = activity.baseBinding.activitySessionJoinScreenShareSvr
        renderer.show()
        // The activity keeps this view as the one the live share is drawn on; restoreFrameLayout
        // later sets it back to null.
        activity.currentRenderer = activity.baseBinding.activitySessionJoinScreenShareSvr
        activity.baseBinding.activitySessionJoinScreenShareSvr.clearImage()
        val sinkRenderer = activity.baseBinding.activitySessionJoinScreenShareSvr
        // From here on, the subscriber's frames are drawn into the screen-share view, wrapped as a
        // sink.
        subscriber.renderVideo(VideoRenderer(sinkRenderer))
        activity.updateControls()
    }

    override fun onUnsubscribed() {
        // Wiping the last frame keeps it from showing again when the layout is shown later.
        activity.baseBinding.activitySessionJoinScreenShareSvr.clearImage()
        val screenShareLayout = activity.baseBinding.activitySessionJoinScreenShareCl
        screenShareLayout.hide()
        val frameLayout = activity.baseBinding.activitySessionJoinFrameLayout
        // restoreFrameLayout, which also nulls currentRenderer, runs only when the stage frame is
        // already visible. A frame hidden by onNoSubscribers stays hidden, and currentRenderer
        // keeps the share view.
        if (frameLayout.visibility == View.VISIBLE) {
            activity.restoreFrameLayout()
        }
        activity.updateControls()
    }

    /**
     * With the scaling fixed at aspect-fit, a new aspect ratio needs no handling here.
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
