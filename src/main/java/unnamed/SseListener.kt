package unnamed

/**
 * Reports what the event source of [channel] reads: its opening, each event (handed on only while
 * this is still the channel's listener), its end and its failure.
 */
class SseListener(private val channel: SseChannel) {

    fun onOpen() {
        channel.log("SseChannel :: opened")
        channel.state.value = ChannelEvent.Open
    }

    fun onEvent(id: String?, data: String) {
        if (channel.listener !== this) return
        channel.log("SseChannel :: event :: $data")
        channel.sseSubject.value.onNext(ChannelData(id ?: ChannelResponse.parse(data).transactionId, data))
    }

    fun onClosed() {
        channel.log("SseChannel :: closed")
        channel.state.value = ChannelEvent.Closed
    }

    fun onFailure(error: Throwable) {
        channel.log("SseChannel :: failed :: ${error.message}")
        channel.state.value = ChannelEvent.Failure(error)
    }
}
