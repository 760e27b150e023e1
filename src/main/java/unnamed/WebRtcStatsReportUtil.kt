package unnamed

import java.math.RoundingMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.webrtc.PeerConnection
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

/**
 * Polls WebRTC stats at a fixed interval and forwards audio levels, rounded to two decimals, to
 * Releasable updaters on the main thread.
 */
class WebRtcStatsReportUtil(parentContext: CoroutineContext) {

    internal var job: Job? = null
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope and its other
     * children.
     */
    internal val scope = CoroutineScope(SupervisorJob() + parentContext)
    internal val tracksById = mutableMapOf<String, Releasable>()
    /**
     * Guards tracksById and is held across the main-thread call, so a track cannot be released
     * while its level is being delivered.
     */
    internal val mutex = Mutex()

    // pushes the audio level of every registered media stream track to its updater
    suspend fun updateTrackAudioLevels(report: RTCStatsReport?) {
        val statsMap = report?.statsMap ?: return
        val trackStats = statsMap.filterKeys { it.contains("RTCMediaStreamTrack") }
        for ((_, value) in trackStats) {
            if (isAudioTrack(value)) {
                mutex.withLock {
                    val track = tracksById[value.members["trackIdentifier"]]
                    if (track != null) {
                        // isAudioTrack guarantees audioLevel is non-null; a value that is not a
                        // Double throws ClassCastException.
                        val audioLevel = roundLevel(value.members["audioLevel"] as Double)
                        withContext(Dispatchers.Main) {
                            track.audioLevelUpdate(audioLevel)
                        }
                    }
                }
            }
        }
    }

    fun start(peersConnection: PeerConnection, updater: Releasable, interval: Long) {
        // this job may get canceled in future
        val collectionJob = scope.launch {
            while (isActive) {
                // getStats returns at once and results arrive through the callback, so requests
                // are spaced by interval alone (milliseconds).
                peersConnection.getStats(StatsReportCallback(this, this@WebRtcStatsReportUtil, updater))
                delay(interval)
            }
        }
        // Only the most recent job is kept for cancelCollection.
        job = collectionJob
        // runs on the main thread once the job completes or is cancelled
        collectionJob.invokeOnCompletion {
            // The completion handler may run on any thread, so release is moved to Main.
            scope.launch(Dispatchers.Main) {
                releaseTrackOnCancel(updater)
            }
        }
    }

    /**
     * Registers [updater] for the audio level of the track [trackId] and, unless a collection is
     * already running, polls [peersConnection] every [interval] milliseconds for every registered
     * track (see [updateTrackAudioLevels]) until [cancelCollection] or the last [stopTrack].
     */
    fun startStatReport(trackId: String, updater: Releasable, peersConnection: PeerConnection, interval: Long) {
        scope.launch {
            mutex.withLock { tracksById[trackId] = updater }
            if (job?.isActive == true) return@launch
            job = scope.launch {
                while (isActive) {
                    peersConnection.getStats(StatsReportCallback(this, this@WebRtcStatsReportUtil))
                    delay(interval)
                }
            }
        }
    }

    /** Releases the updater of a collection that ended. */
    private fun releaseTrackOnCancel(updater: Releasable) {
        updater.release()
    }

    fun cancelCollection() {
        job?.cancel()
    }

    fun isAudioTrack(item: RTCStats): Boolean {
        return item.members["kind"] == "audio" && item.members["audioLevel"] != null
    }

    /**
     * HALF_DOWN rounds ties down: 0.125 gives 0.12, 0.126 gives 0.13.
     */
    fun roundLevel(audioLevel: Double): Float = audioLevel.toBigDecimal().setScale(2, RoundingMode.HALF_DOWN).toFloat()

    fun stopTrack(trackId: String) {
        scope.launch {
            mutex.withLock {
                val track = tracksById[trackId]
                if (track != null) {
                    tracksById.remove(trackId)
                    withContext(Dispatchers.Main) {
                        track.release()
                    }
                }
                if (tracksById.isEmpty()) cancelCollection()
            }
        }
    }
}
