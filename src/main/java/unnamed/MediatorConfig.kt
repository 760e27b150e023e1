package unnamed

import android.content.Context

/**
 * The settings a conference is built with: its [room], the [user] in it, the [service] and
 * [domainConfig] the conference belongs to, the SDP mode and whether debug logging is on. Once the
 * conference sets its [context], the config gives the media-server URL templates ([getString]).
 * Built with [Builder].
 */
class MediatorConfig private constructor(
    val room: RoomDetails,
    val user: UserDetails,
    val service: ServiceIdentifier,
    val domainConfig: DomainConfig,
    val sdpSemantics: SdpSemantics,
    val debugLogEnabled: Boolean,
) {
    /** The application context; set by the conference when it is created. */
    lateinit var context: Context

    /** The string resource [resId] (a media-server URL template). */
    fun getString(resId: Int): String = context.getString(resId)

    /** The same as [getString]. */
    operator fun invoke(resId: Int): String = getString(resId)

    /** The media server chosen for the conference; set by the conference before its event channel opens. */
    lateinit var server: MediaServer

    /** The conference's session on [server]; set by the conference with [server]. */
    lateinit var session: ServerSession

    /** Collects the settings; [build] needs the room, the user and the service to be set. */
    class Builder {
        var roomDetails: RoomDetails? = null
        var userDetails: UserDetails? = null
        var serviceIdentifier: ServiceIdentifier? = null
        var domainConfig: DomainConfig = DomainConfig(null)
        var sdpSemantics: SdpSemantics = SdpSemantics.HYBRID
        var debugLogEnabled: Boolean = false

        fun build(): MediatorConfig = MediatorConfig(
            requireNotNull(roomDetails) { "roomDetails is not set" },
            requireNotNull(userDetails) { "userDetails is not set" },
            requireNotNull(serviceIdentifier) { "serviceIdentifier is not set" },
            domainConfig,
            sdpSemantics,
            debugLogEnabled,
        )
    }
}
