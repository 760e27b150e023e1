package unnamed

import android.util.Log
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The WebSocket a conference's event stream runs on. [connect] opens it and reports its state
 * to the state flow it is given; every text frame the server sends comes out of [messages] with
 * the transaction id it names (the last [REPLAYED] replayed to a new subscriber, so frames that
 * come before the channel's reader subscribes are kept); [send] writes a request.
 */
abstract class WebSocketChannel(private val client: OkHttpClient) {

    private val subject = ReplaySubject.createWithSize<ChannelData>(REPLAYED)

    private var state: MutableStateFlow<ChannelEvent>? = null

    private var socket: WebSocket? = null

    /** The frames read from the server, each with its transactionId (null when it has none). */
    val messages: Observable<ChannelData>
        get() = subject

    /** Opens the socket at [url] and reports its states to [events]. */
    fun connect(url: String, events: MutableStateFlow<ChannelEvent>) {
        state = events
        events.value = ChannelEvent.Opening
        socket = client.newWebSocket(Request.Builder().url(url).build(), Listener())
    }

    /** The states of the socket; [connect] must have run. */
    fun events(): Flow<ChannelEvent> = checkNotNull(state) { "The web socket is not connected yet." }

    /** Whether the socket is open. */
    fun isConnected(): Boolean = state?.value == ChannelEvent.Open

    /** Whether a socket was opened and has not closed or failed since. */
    fun isOpen(): Boolean = socket != null

    /** Writes [text]; false when there is no socket or it cannot take the frame. */
    fun send(text: String, log: Boolean): Boolean {
        if (log) {
            Log.d("${javaClass.simpleName}-${System.identityHashCode(this)}", "send :: $text")
        }
        return socket?.send(text) ?: false
    }

    /** Closes the socket normally; its state becomes [ChannelEvent.Closed] when the server agrees. */
    fun close() {
        socket?.close(1000, null)
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            state?.value = ChannelEvent.Open
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (DebugConfig.verbose) {
                Log.d("${this@WebSocketChannel.javaClass.simpleName}-${System.identityHashCode(this@WebSocketChannel)}", "onMessage :: $text")
            }
            subject.onNext(ChannelData(ChannelResponse.parse(text).transactionId, text))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            socket = null
            state?.value = ChannelEvent.Closed
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            socket = null
            state?.value = ChannelEvent.Failure(t)
        }
    }

    private companion object {
        const val REPLAYED = 64
    }
}
