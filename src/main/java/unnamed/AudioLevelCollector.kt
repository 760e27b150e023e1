package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection
import kotlin.coroutines.Continuation

/**
 * A listener of a publisher's own levels: it is told the level of the audio the connection sends
 * while audio is measured, and is released, with the kinds that were measured, once measuring
 * ends.
 */
interface AudioLevelListenerB : AudioLevelSource {
    fun release(audioMeasured: Boolean, videoMeasured: Boolean)
}

/**
 * Measures the level of the audio a connection sends: every [interval] milliseconds it reads the
 * connection's stats and, while [enableAudio], tells [listener] the level of the sent audio source
 * (rounded as [monitor] rounds it) on the main thread.
 */
class AudioLevelCollector(
    private val peerConnection: PeerConnection,
    private val interval: Long,
    private val enableAudio: Boolean,
    private val monitor: WebRtcStatsReportUtil,
    private val listener: AudioLevelListenerB,
    private val enableVideo: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            if (enableAudio) {
                peerConnection.getStats { report ->
                    val level = report.statsMap.values
                        .firstOrNull { it.type == "media-source" && it.members["kind"] == "audio" }
                        ?.members?.get("audioLevel") as? Double
                    if (level != null) {
                        scope.launch(Dispatchers.Main) { listener.audioLevelUpdate(monitor.roundLevel(level)) }
                    }
                }
            }
            delay(interval)
        }
    }

    override fun toString(): String = "AudioLevelCollector(audio=$enableAudio, video=$enableVideo)"
}

/**
 * Ends a measuring of [AudioLevelCollector]: releases the listener with the kinds that were
 * measured.
 */
class DisposeAudioLevel(
    @Suppress("UNUSED_PARAMETER") monitor: WebRtcStatsReportUtil,
    private val enableAudio: Boolean,
    private val enableVideo: Boolean,
    private val listener: AudioLevelListenerB,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        listener.release(enableAudio, enableVideo)
    }
}
