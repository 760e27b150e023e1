package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.webrtc.RTCStatsReport

/**
 * A null report does nothing; otherwise the updater is called at most once, on Main.
 */
suspend fun WebRtcStatsReportUtil.updateAudioLevel(
    report: RTCStatsReport?,
    updater: Releasable
) {
    val statsMap = report?.statsMap ?: return
    // the level comes from the first audio stats found under a media stream track or an audio source
    statsMap.keys.forEach { key ->
        if (key.contains("RTCMediaStreamTrack") || key.contains("RTCAudioSource")) {
            // Keys whose entry is missing are skipped.
            val item = statsMap[key] ?: return@forEach
            // audio track is found
            if (isAudioTrack(item)) {
                // isAudioTrack ensured audioLevel is non-null.
                val audioLevel = roundLevel(item.members["audioLevel"] as Double)
                withContext(Dispatchers.Main) {
                    updater.audioLevelUpdate(audioLevel)
                }
                return
            }
        }
    }
}
