package unnamed

import org.webrtc.PeerConnection

/**
 * Builds the [PeerConnection.RTCConfiguration] of one peer connection of a plugin from the media
 * server's INIT_CONNECTION answer: its ICE server lists (those the fallback ladder of
 * IceServerPolicy has not dropped) and its ICE transport policy.
 */
class RtcConfigs(
    private val mediator: Mediator,
    private val pluginType: PluginType,
    private val initConnectionEvent: InitConnectionEvent,
) {

    /** Makes the builder for a plugin's connections. */
    interface RtcConfigFactory {
        fun create(pluginType: PluginType): RtcConfigs
    }

    /**
     * The configuration as the event stands now; [callableName] names the connection in the log.
     * The fallback policy applies when the event has no primary policy.
     */
    fun build(callableName: String): PeerConnection.RTCConfiguration {
        val event = initConnectionEvent
        val iceServers = listOfNotNull(event.stunServers, event.stunUdpServers, event.secondaryServers)
            .flatten()
            .map { credential ->
                PeerConnection.IceServer.builder(credential.urls)
                    .setUsername(credential.username ?: "")
                    .setPassword(credential.password ?: "")
                    .createIceServer()
            }
        val policy = event.iceTransportPolicy ?: event.fallbackIceTransportPolicy
        return PeerConnection.RTCConfiguration(iceServers).apply {
            iceTransportsType = PeerConnection.IceTransportsType.entries
                .firstOrNull { it.name.equals(policy, ignoreCase = true) }
                ?: PeerConnection.IceTransportsType.ALL
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        }.also {
            debugLogNamed(callableName) {
                "build() for $pluginType: ${iceServers.size} ICE servers, policy=${it.iceTransportsType}"
            }
        }
    }
}
