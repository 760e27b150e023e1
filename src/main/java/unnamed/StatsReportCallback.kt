package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

/**
 * Receives one getStats report and hands it, on [scope], to the audio-level reader that asked for
 * it: one updater, every registered track, or the sender and receiver levels of a sink.
 */
internal class StatsReportCallback private constructor(
    private val scope: CoroutineScope,
    private val deliver: suspend (RTCStatsReport?) -> Unit,
) : RTCStatsCollectorCallback {

    /** The level of the first audio track or source goes to [updater]. */
    constructor(scope: CoroutineScope, reader: WebRtcStatsReportUtil, updater: Releasable) :
        this(scope, { report -> reader.updateAudioLevel(report, updater) })

    /** Each registered track's level goes to its own updater. */
    constructor(scope: CoroutineScope, reader: WebRtcStatsReportUtil) :
        this(scope, { report -> reader.updateTrackAudioLevels(report) })

    /** Sender and/or receiver levels go to [sink]. */
    constructor(
        scope: CoroutineScope,
        outbound: Boolean,
        reader: WebRtcStatsReportUtil,
        sink: AudioLevelSink,
        inbound: Boolean,
    ) : this(scope, { report ->
        StatsPollingCoroutine.AudioLevelCoroutine(outbound, reader, report, sink, inbound).run()
    })

    override fun onStatsDelivered(report: RTCStatsReport?) {
        scope.launch { deliver(report) }
    }
}
