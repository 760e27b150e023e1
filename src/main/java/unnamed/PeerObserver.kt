package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.RtpTransceiver

/**
 * The peer connection observer of a [WebRtcConnectionOld] on the plugin handle [handleId]: it
 * reports to the connection's output as [PeerConnectionObserverClient] does, and hands each track
 * the peer connection receives to the connection (on the main thread), which plays the remote
 * audio and shows the remote video.
 */
class PeerObserver(
    private val connection: WebRtcConnectionOld,
    pluginType: PluginType,
    handleId: Long,
    output: RemoteStreamRepository,
    coroutineScope: CoroutineScope,
    monitorDataManager: ApiLogger,
) : PeerConnectionObserverClient("P2P-$handleId", pluginType, output, coroutineScope, monitorDataManager) {

    override fun onTrack(transceiver: RtpTransceiver) {
        super.onTrack(transceiver)
        val track = transceiver.receiver.track() ?: return
        coroutineScope.launch(Dispatchers.Main) { connection.onRemoteTrack(track) }
    }
}
