/*
 * Declares a channel that carries request transactions. Requests can be sent through Rx streams
 * that either await replies alongside pong messages or report through callbacks with a transaction
 * id and optional timeout. They can also be sent through suspend calls that wait on a flow of
 * responses and return a MediaResult. DefaultImpls holds a static helper that joins one
 * transaction's send flow to the channel's shared output.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface TransactionChannel {
    fun getOutput(): Observable<ChannelEvent>

    fun sendAndAwait(
        source: Observable<ChannelData>,
        pongs: Observable<ChannelData>,
        logEnabled: Boolean,
        onError: (Throwable) -> Unit
    ): Disposable

    fun sendWithCallbacks(
        source: Observable<ChannelData>,
        transactionId: String,
        timeout: Int?,
        onError: ((Throwable) -> Unit)?,
        onSuccess: (String?) -> Unit
    ): Disposable

    fun subscribe(source: Observable<ChannelData>, apiExecutor: ApiExecutor)

    suspend fun awaitData(
        type: ChannelMessage,
        payload: OutgoingPayload,
        responses: Flow<ChannelData>
    ): MediaResult<ChannelResponse>

    fun onComplete(channelDataConsumer: (ChannelData) -> Unit)

    suspend fun awaitAck(
        type: ChannelMessage,
        payload: OutgoingPayload,
        responses: Flow<ChannelData>
    ): MediaResult<ChannelResponse>

    fun isClosed(): Boolean

    fun listen(mediator: ConferenceMediator, events: MutableStateFlow<ChannelEvent>)

    object DefaultImpls {
        /**
         * The result carries the send flow's items plus an error for any non-Unknown output
         * message. Unknown output messages are dropped, and a null output throws
         * NullPointerException.
         */
        @JvmStatic
        fun wrapTransaction(
            channel: TransactionChannel,
            sendTransaction: Observable<ChannelData>,
            transactionId: String
        ): Observable<ChannelData> {
            // Observable.merge subscribes to both sources together and errors as soon as either
            // errors, disposing the other, so an error from the output ends the send flow's
            // subscription too. It completes only once both sources have completed.
            val outputChannel: Observable<ChannelEvent> = channel.getOutput()
            // The filter's invoke returns Any, hence the Boolean cast inside filter; any other
            // result type would throw ClassCastException there.
            val filter = NotUnknownFilter.INSTANCE
            // Any message other than Unknown on the output fails the transaction
            return Observable.merge(
                sendTransaction,
                outputChannel.filter { filter.invoke(it) as Boolean }.map { ThrowOnReceive.INSTANCE.invoke(it) as ChannelData }
            )
        }
    }
}
