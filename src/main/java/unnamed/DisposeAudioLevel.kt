package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ends a measuring of a connection's sent ([outbound]) and received ([inbound]) audio levels for
 * [sink]: once the polling job completes, the levels it was reporting fall back to silence, on the
 * main thread.
 */
class DisposeAudioLevel(
    private val monitor: WebRtcStatsReportUtil,
    private val outbound: Boolean,
    private val inbound: Boolean,
    private val sink: AudioLevelSink,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        monitor.scope.launch(Dispatchers.Main) {
            if (outbound) sink.updateSenderAudioLevel(0f)
            if (inbound) sink.updateReceiverAudioLevel(0f)
        }
    }
}
