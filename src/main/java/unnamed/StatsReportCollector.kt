/*
 * Polls a PeerConnection for stats on a repeating coroutine and forwards reports to the shared
 * reporter for audio-level updates. collect registers the holder under peerId2, replaces the
 * reporter's single polling job, then requests stats every intervalMs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.webrtc.PeerConnection
import org.webrtc.RTCStatsReport

internal class StatsReportCollector(private val reporter: WebRtcStatsReportUtil, private val peerId2: String, private val holder: Releasable, private val connection: PeerConnection, private val intervalMs: Long) {
    suspend fun collectReport(report: RTCStatsReport) {
        reporter.updateTrackAudioLevels(report)
    }

    suspend fun CoroutineScope.collect() {
        run {
            // tracksById is written only while holding the reporter's mutex.
            reporter.mutex.withLock {
                reporter.tracksById.putAll(mapOf(peerId2 to holder))
            }
            // Cancels any previous polling job before starting a new one on this scope.
            reporter.job?.cancel()
            reporter.job = launch {
                // Runs until this job is cancelled, such as by a later collect call.
                while (isActive) {
                    connection.getStats(StatsReportCallback(this, reporter))
                    // Delay follows the request, so intervalMs 1000 issues roughly one request per
                    // second.
                    delay(intervalMs)
                }
            }
        }
    }
}
