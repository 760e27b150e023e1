/*
 * Sends outgoing payloads over a web socket and matches the replies that come back to them. listen
 * must run first, because it sets both lateinit fields: it picks a socket implementation from the
 * mediator's connection mode, then connects to a URL built from the mediator's config. Every other
 * method reads those fields and throws if listen has not run. The Rx calls send on the io
 * scheduler, filter the response stream by id with a 90-second timeout, and register their
 * subscriptions with the mediator through addTo. The coroutine calls send, then suspend until an
 * ACK arrives for the client mapping id, and awaitData then waits again for a success reply keyed
 * by the transaction id that the ACK carried.
 */
package unnamed

import android.util.Log
import com.studymetro.attendee.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class WebSocketChannelHandler : TransactionChannel {

    lateinit var webSocketChannel: WebSocketChannel

    lateinit var mediator: ConferenceMediator

    override fun isClosed(): Boolean {
        return this.webSocketChannel.isOpen()
    }

    override fun listen(mediator: ConferenceMediator, events: MutableStateFlow<ChannelEvent>) {
        this.mediator = mediator
        // A null connection mode falls back to DefaultWebSocketChannel, the same choice as MULTI.
        this.webSocketChannel = when (this.mediator.connectionMode()) {
            SocketMode.SINGLE -> {
                SingleSocketChannel()
            }

            SocketMode.MULTI -> {
                DefaultWebSocketChannel()
            }

            null -> {
                DefaultWebSocketChannel()
            }
        }
        val mediaConfig = this.mediator.config
        val url = String.format(
            mediaConfig.getString(R.string.room_web_socket_stream),
            mediaConfig.server.baseUrl.removePrefix("https://").removeSuffix("/"),
            mediaConfig.room.id, mediaConfig.server.path,
            mediaConfig.session.timeout, mediaConfig.session.token
        )

        this.webSocketChannel.connect(url, events)
    }

    /**
     * Passes each message from the socket's messages stream to the consumer. The subscription is
     * registered with the mediator through addTo.
     */
    override fun onComplete(channelDataConsumer: (ChannelData) -> Unit) {
        this.webSocketChannel
            .messages
            .subscribeWithOnNext(channelDataConsumer)
            .addTo(this.mediator)
    }

    /**
     * Sends the payload in the background. If the payload has an id, it then waits on source for
     * the reply with that id and hands it to the response or error handlers.
     */
    fun dispatchMessage(
        type: ChannelMessage,
        source: Observable<ChannelData>,
        payload: OutgoingPayload?,
        logEnabled: Boolean,
        onError: (Throwable) -> Unit,
        onSuccess: (String?) -> Unit
    ) {
        // When the socket is not connected, the error is reported through onError and nothing is
        // sent.
        if (!this.webSocketChannel.isConnected()) {
            onError.invoke(TransactionException(ErrorCode.CommunicationError().apply { withDetail("Message cannot be sent.") }))
            return
        }

        // A null payload returns quietly, and neither callback is ever invoked.
        if (payload == null) {
            return
        }

        val id = payload.resolveId()

        // SocketSendTask runs as a callable on the io scheduler and emits a Boolean that says
        // whether the send went through.
        SocketSendTask(payload, id, this, type, logEnabled).let {
            Observable.fromCallable(it).subscribeOn(Schedulers.io())
        }.let { sendResult ->
            sendResult.subscribe({
                if (it) {
                    // Without an id there is no reply to match, so success is reported at once
                    // with null.
                    if (id == null) {
                        onSuccess.invoke(null)

                        return@subscribe
                    }

                    // Waits for the response that carries this message's id
                    TransactionChannel.DefaultImpls.wrapTransaction(this, source, id.toString())
                        .filter(IdPredicate(id)::invoke).share()
                        .timeout(90L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            TransactionResponseHandler(this, type, onSuccess),
                            TransactionErrorHandler(this, onError, id)
                        ).addTo(mediator)
                } else {
                    // A false send result becomes a CommunicationError rather than a wait for a
                    // response.
                    onError.invoke(TransactionException(ErrorCode.CommunicationError().apply { withDetail("Message may not be sent.") }))
                }
            }) {
                // An exception thrown by the send task is passed to onError unchanged.
                onError.invoke(it)
            }.addTo(mediator)
        }
    }

    /**
     * apiExecutor.message must be non-null, or the !! throws before anything is sent.
     */
    override fun subscribe(source: Observable<ChannelData>, apiExecutor: ApiExecutor) {
        this.dispatchMessage(type = apiExecutor.message!!,
            source = source,
            payload = apiExecutor.payload,
            logEnabled = apiExecutor.logEnabled,
            onError = apiExecutor.onError,
            onSuccess = ApiResponseHandler(apiExecutor))
    }

    /**
     * Runs in two phases: first the ACK for the payload's id, then the final success reply for the
     * transaction id that the ACK returned.
     */
    override suspend fun awaitData(
        type: ChannelMessage,
        payload: OutgoingPayload,
        responses: Flow<ChannelData>
    ): MediaResult<ChannelResponse> {
        return withContext(Dispatchers.IO) {
            val result = awaitAck(type, payload, responses)
            if (result !is MediaResult.Success) {
                return@withContext result
            }

            // The payload must carry an id. With no id, awaitAck returns Success(null) and this !!
            // throws.
            val response = result.data!!
            // The transaction id arrives as text: "42" becomes 42, while null or "abc" gives a
            // failure result instead of a second wait.
            val transactionId = response.transactionId?.toIntOrNull()
            if (transactionId == null) {
                val responseStatus = response.status
                val clientMappingId = response.clientMappingId
                return@withContext MediaResult.Failure.Thrown(
                    Throwable(
                        "Response with status=$responseStatus for the clientMappingId=$clientMappingId contains invalid transactionId=${response.transactionId}."
                    )
                )
            }

            awaitSuccessResponse(this@WebSocketChannelHandler, type, transactionId, responses)
        }
    }

    override suspend fun awaitAck(
        type: ChannelMessage,
        payload: OutgoingPayload,
        responses: Flow<ChannelData>
    ): MediaResult<ChannelResponse> {
        return withContext(Dispatchers.IO) {
            val id = payload.resolveId()
            val text = payload.text()

            // The mediator's prepareSend is called before every send on this path.
            releaseMediator(this@WebSocketChannelHandler)

            // A false result from send is turned into a failure result whose cause says the socket
            // is closed.
            if (!webSocketChannel.send(text, DebugConfig.verbose)) {
                return@withContext MediaResult.Failure.Thrown(Throwable("Request cannot be completed.", Throwable("Web socket connection closed.")))
            }

            // A payload without an id expects no ACK, so the result is Success with null data.
            if (id == null) {
                return@withContext MediaResult.Success(null)
            }

            awaitAckResponse(this@WebSocketChannelHandler, type, id, responses)
        }
    }

    /**
     * The returned disposable is not added to the mediator, unlike in sendWithCallbacks, so the
     * caller owns it.
     */
    override fun sendAndAwait(
        source: Observable<ChannelData>,
        pongs: Observable<ChannelData>,
        logEnabled: Boolean,
        onError: (Throwable) -> Unit
    ): Disposable {
        return this.listenForPing(source, pongs, logEnabled, onError)
    }

    override fun sendWithCallbacks(
        source: Observable<ChannelData>,
        transactionId: String,
        timeout: Int?,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (String?) -> Unit
    ): Disposable {
        // When the socket is not connected this throws instead of calling onError.
        if (!this.webSocketChannel.isConnected()) {
            throw TransactionException(ErrorCode.CommunicationError().apply { withDetail("Transaction message may not be received.") })
        }

        // Keeps only replies with the same id whose parsed status is not ACK, so the interim
        // acknowledgement is skipped. onSuccess receives the raw text of the final reply. A null
        // timeout means 90 seconds.
        val disposable = TransactionChannel.DefaultImpls.wrapTransaction(this, source, transactionId)
            .filter { it.id == transactionId && ChannelResponse.parse(it.text).status != ResponseStatus.ACK }.share()
            .timeout(timeout?.toLong() ?: 90L, TimeUnit.SECONDS)
            .map { it.text }
            .subscribeOn(Schedulers.io())
            .subscribe(onSuccess::invoke) { e ->
                if (DebugConfig.verbose) {
                    Log.e(
                        "${this.javaClass.simpleName}-${System.identityHashCode(this)}",
                        "Transaction failed for the transactionId: $transactionId; Error: ${e.message}"
                    )
                }

                // onError is optional. When it is null, a failure is only logged, and only in
                // verbose mode.
                onError?.invoke(e)
            }
        // The disposable is registered with the mediator and also returned, so the caller can
        // dispose it early.
        disposable.addTo(this.mediator)
        return disposable
    }

    override fun getOutput(): Observable<ChannelEvent> {
        return this.webSocketChannel.events().asObservable()
    }

    /**
     * Answers each PONG on pongs by dispatching a new PING_PONG message whose payload carries the
     * session timeout. The reply is matched on source through dispatchMessage.
     */
    private fun listenForPing(
        source: Observable<ChannelData>,
        pongs: Observable<ChannelData>,
        logEnabled: Boolean,
        onError: (Throwable) -> Unit
    ): Disposable {
        if (logEnabled && DebugConfig.logPing && DebugConfig.verbose) {
            Log.d("${this.javaClass.simpleName}-${System.identityHashCode(this)}", "listenForPing :: invoked")
        }

        val ping = { _: String ->
            dispatchMessage(type = ChannelMessage(type = "PING_PONG"),
                source = source,
                payload = PingPayload(this.mediator.config.session.timeout),
                logEnabled = logEnabled,
                onError = PingErrorHandler(logEnabled),
                onSuccess = PingResponseHandler(this, logEnabled))
        }

        // Messages of any type other than PONG are dropped. concatMap keeps the PONGs in order of
        // arrival.
        return pongs
            .filter { it.type() == MessageType.PONG.value }
            .concatMap { Observable.just(it.text) }
            .subscribeOn(Schedulers.io())
            .subscribe({
                ping(it)
            }) {
                onError.invoke(it)
            }
    }

    /**
     * For a ReferencePayload, returns reference.id, which may be null. Every other payload type
     * yields null, which callers treat as needing no reply.
     */
    private fun OutgoingPayload.resolveId(): Int? {
        return when (this) {
            is ReferencePayload -> when (PayloadType.REFERENCE) {
                PayloadType.BASIC -> {
                    this.basic?.let { this.reference.id = it.id }
                }

                PayloadType.REFERENCE -> {
                    // No ID is set
                }

                else -> {
                }
            }.let {
                this.reference.id
            }

            else -> {
                null
            }
        }
    }

    private companion object {

        private fun releaseMediator(handler: WebSocketChannelHandler) {
            handler.mediator.prepareSend()
        }

        private suspend fun awaitAckResponse(
            handler: WebSocketChannelHandler,
            type: ChannelMessage,
            clientMappingId: Int,
            responses: Flow<ChannelData>
        ): MediaResult<ChannelResponse> {
            // withTimeoutOrNull returns null after 90 seconds, and the elvis operator turns that
            // null into a failure result holding a TimeoutException.
            return withTimeoutOrNull(90.seconds) {
                AckResponseCoroutine(responses, clientMappingId, handler, type)
            } ?: MediaResult.Failure.Thrown(TimeoutException("Response with status=${ResponseStatus.ACK} not received for the clientMappingId=$clientMappingId."))
        }

        private suspend fun awaitSuccessResponse(
            handler: WebSocketChannelHandler,
            type: ChannelMessage,
            transactionId: Int,
            responses: Flow<ChannelData>
        ): MediaResult<ChannelResponse> {
            // Uses the same 90-second limit as the ACK wait, but the wait is keyed by transaction
            // id and looks for the SUCCESS reply.
            return withTimeoutOrNull(90.seconds) {
                SuccessResponseCoroutine(responses, transactionId, handler, type)
            } ?: MediaResult.Failure.Thrown(TimeoutException("Response with status=${ResponseStatus.SUCCESS} not received for the transactionId=$transactionId."))
        }
    }
}
