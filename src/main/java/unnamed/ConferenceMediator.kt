package unnamed

import io.reactivex.disposables.Disposable

/**
 * The conference as its event channel and room members see it: the [config] of the conference,
 * the socket mode its event channel opens in, a place for the channel's subscriptions and the
 * hooks the channel calls around each request it writes and each response it reads.
 */
interface ConferenceMediator : Mediator {
    /** The settings of the conference, with the media server and session once they are known. */
    val config: MediatorConfig

    /** How the WebSocket event channel is opened; null opens it as [SocketMode.MULTI]. */
    fun connectionMode(): SocketMode?

    /** Keeps [disposable] until the conference is released, which disposes of it. */
    fun addDisposable(disposable: Disposable)

    /** Called just before the event channel writes a request to the media server. */
    fun prepareSend()

    /** Called when the event channel has read the final response to a request. */
    fun onResponse()

    /** The connection plugin members post their operations over and await the responses on. */
    val socket: SignalingClient

    /** Where the members' media-server requests are logged. */
    val apiLogger: ApiLogger
}
