package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A conference's event channel on the transport [mode] names: [open] connects it and follows its
 * states ([ChannelStateCollector]), which are reported to [callback]; the messages it reads come
 * out of [messageSubject] (which replays the last [REPLAYED] to a new subscriber, so a response
 * that came just before its waiter subscribed is not lost), the pongs of the stream are answered
 * while it is open. [close] closes it at the conference's request.
 */
class ChannelSessionImpl(
    private val mediator: ConferenceMediator,
    @JvmField val mode: CommunicationChannel,
    @JvmField val callback: ChannelCallbacks,
    @JvmField val scope: CoroutineScope,
) {
    /** Makes a session for a transport and its callbacks. */
    fun interface Factory {
        fun create(server: CommunicationChannel, callbacks: ChannelCallbacks): ChannelSessionImpl
    }

    /** The subscriptions made while the channel is open; cleared on each state change. */
    @JvmField
    val disposables = CompositeDisposable()

    /** Whether the conference asked the channel to close. */
    @JvmField
    var closing = false

    /** Whether an error was reported already; the session reports one at most. */
    @JvmField
    var errorReported = false

    @JvmField
    var connectionDisposable: Disposable? = null

    @JvmField
    var pingDisposable: Disposable? = null

    @JvmField
    val pingEventSubjectLazy: Lazy<PublishSubject<ChannelData>> = lazy { PublishSubject.create<ChannelData>() }

    private val messages: Subject<ChannelData> = ReplaySubject.createWithSize<ChannelData>(REPLAYED).toSerialized()

    private val states = MutableStateFlow<ChannelEvent>(ChannelEvent.Initialized)

    private val channel: TransactionChannel = when (mode) {
        CommunicationChannel.WEBSOCKET -> WebSocketChannelHandler()
        CommunicationChannel.SSE -> SseCommunicationChannel()
    }

    /** Hands each message the transport reads to the session's streams. */
    @JvmField
    val eventHandler: (ChannelData) -> Unit = { data ->
        messages.onNext(data)
        if (data.type() == MessageType.PONG.value) {
            pingEventSubjectLazy.value.onNext(data)
        }
    }

    fun eventChannel(): TransactionChannel = channel

    fun messageSubject(): Subject<ChannelData> = messages

    /** Whether the channel is open. */
    fun isOpen(): Boolean = states.value == ChannelEvent.Open

    /** Connects the transport and follows its states until the scope ends. */
    fun open() {
        @Suppress("UNCHECKED_CAST")
        val collector = ChannelStateCollector(this, null) as suspend (ChannelEvent) -> Unit
        states.onEach(collector).launchIn(scope)
        channel.listen(mediator, states)
    }

    /** Closes the channel at the conference's request: no error is reported for it. */
    fun close() {
        closing = true
        // The SSE channel stops its stream here; the WebSocket one only answers, so its socket is closed.
        channel.isClosed()
        (channel as? WebSocketChannelHandler)?.webSocketChannel?.close()
        states.value = ChannelEvent.Closed
    }

    private companion object {
        /** How many of the last messages a new subscriber of [messageSubject] gets. */
        const val REPLAYED = 64
    }
}
