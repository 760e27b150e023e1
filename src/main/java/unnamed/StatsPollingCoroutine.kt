/*
 * Requests WebRTC stats from a peer connection at a fixed interval while the scope is active, and
 * hands each report to a callback. AudioLevelCoroutine scans a report and pushes the first
 * matching sender and receiver audio levels, rounded, to the sink on the main thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsReport

class StatsPollingCoroutine(
	private val scope: CoroutineScope,
	private val connection: PeerConnection,
	private val pollIntervalMs: Long,
	private val outbound: Boolean,
	private val levelReader: WebRtcStatsReportUtil,
	private val levelSink: AudioLevelSink,
	private val inbound: Boolean,
) {
	suspend fun run() {
		while (scope.isActive) {
			connection.getStats(
				StatsReportCallback(
					this.scope,
					outbound,
					levelReader,
					levelSink,
					inbound,
				),
			)
			// getStats only queues the request, so the interval is counted from the request, not
			// from when the report arrives.
			delay(pollIntervalMs)
		}
	}

	class AudioLevelCoroutine(
		private val outbound: Boolean,
		private val levelReader: WebRtcStatsReportUtil,
		private val report: RTCStatsReport?,
		private val levelSink: AudioLevelSink,
		private val inbound: Boolean,
	) {
		suspend fun run() {
			if (outbound) {
				for (id in report?.statsMap?.keys ?: emptySet()) {
					// Outbound levels come only from sender-track or audio-source entries, and the
					// first audio match ends the scan.
					if (!id.startsWith("RTCMediaStreamTrack_sender") && !id.startsWith("RTCAudioSource")) {
						continue
					}
					val stats = report?.statsMap?.get(id)
					if (stats != null && levelReader.isAudioTrack(stats)) {
						// A missing audioLevel makes the Double cast throw.
						val level = levelReader.roundLevel((stats.members["audioLevel"] as Double))
						withContext(Dispatchers.Main) {
							levelSink.updateSenderAudioLevel(level)
						}
						break
					}
				}
			}
			if (inbound) {
				for (id in report?.statsMap?.keys ?: emptySet()) {
					if (id.startsWith("RTCMediaStreamTrack_receiver")) {
						val stats = report?.statsMap?.get(id)
						if (stats != null && levelReader.isAudioTrack(stats)) {
							val level = levelReader.roundLevel((stats.members["audioLevel"] as Double))
							withContext(Dispatchers.Main) {
								levelSink.updateReceiverAudioLevel(level)
							}
							break
						}
					}
				}
			}
		}
	}

}
