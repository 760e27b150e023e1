package unnamed

/**
 * The media server's answer to INIT_CONNECTION: the connection (session) id, the ICE transport
 * policies, and the ICE server lists. IceServerPolicy drops lists and narrows the policies in place
 * as connections fall back.
 */
class InitConnectionEvent(
    @JvmField val connectionId: String,
    @JvmField var iceTransportPolicy: String?,
    @JvmField var fallbackIceTransportPolicy: String?,
    @JvmField var stunServers: List<IceServerCredential>?,
    @JvmField var stunUdpServers: List<IceServerCredential>?,
    @JvmField var secondaryServers: List<IceServerCredential>?,
)
