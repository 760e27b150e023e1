package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Sets the conference up on its media session once its event channel is open: INIT_CONNECTION
 * (the media session's connection id and the ICE servers its connections are made with), then
 * JOIN_SESSION (the user joins the room's session; the media server then tells the user's room
 * events of the room's publishers). [onJoined] gets INIT_CONNECTION's answer once both are
 * answered; a failed operation goes to [onFailure].
 */
internal class MediaSessionSetup(
    private val conference: ZohoConference,
    private val onFailure: (Throwable) -> Unit,
    private val onJoined: (InitConnectionEvent) -> Unit,
) {
    private val config: MediatorConfig
        get() = conference.config

    /** Sends INIT_CONNECTION. */
    fun start() {
        post(JanusEvent.INIT_CONNECTION, "init_connection", InitConnectionBody) { call ->
            awaitTransaction(call, JanusEvent.INIT_CONNECTION, INIT_CONNECTION_SERIALIZER) { onConnection(it!!) }
        }
    }

    /** INIT_CONNECTION answered: the user joins the room's session with JOIN_SESSION. */
    private fun onConnection(event: InitConnectionEvent) {
        conference.onMediaSessionConnected(event)
        post(JanusEvent.JOIN_SESSION, "join_session", JoinSessionBody(config.session.id, config.user.id)) { call ->
            awaitTransaction<Unit>(call, JanusEvent.JOIN_SESSION, null) { onJoined(event) }
        }
    }

    /** Posts the conference-level operation [event] (no plugin handle) for the room's plugin. */
    private fun post(event: JanusEvent, action: String, body: EventParams, onReply: (ApiTransaction) -> Unit) {
        MediaApiCall(
            ApiLogInfo(config.room.type.name, event.name),
            mediaConnectionUrl(config),
            buildHeaders(config),
            MediaRequestBody(
                config.server.baseUrl,
                config.session.id,
                RequestPayload(null, pluginMessage(event.name, action, config.session.id.toLong(), null, body, config.room.type.name)),
                RequestOptions(),
            ),
            conference.socket,
            null,
            false,
            "${event.name}-Conference-${config.user.id}",
            conference.apiLogger,
            onFailure,
            null,
            onReply,
        )
    }

    /** INIT_CONNECTION: the operation has no parameters. */
    private object InitConnectionBody : PluginRequestBody {
        override fun toJson(): JsonObject = JsonObject(emptyMap())
    }

    /** JOIN_SESSION: the room session the user ([userId]) joins. */
    private class JoinSessionBody(val roomSessionId: String, val userId: Long) : PluginRequestBody {
        override fun toJson(): JsonObject = buildJsonObject {
            put("roomSessionId", roomSessionId)
            put("userId", userId)
        }
    }

    private companion object {
        /**
         * INIT_CONNECTION's result: `{connectionId, iceTransportPolicy, fallbackIceTransportPolicy,
         * stunServers, stunUdpServers, secondaryServers}`, each server list of [IceServerCredential]s.
         */
        val INIT_CONNECTION_SERIALIZER = JsonObjectSerializer<InitConnectionEvent>(
            "InitConnectionEvent",
            { throw UnsupportedOperationException("InitConnectionEvent is only read.") },
            { json ->
                fun text(name: String): String? = json[name]?.jsonPrimitive?.contentOrNull
                fun servers(name: String): List<IceServerCredential>? = (json[name] as? JsonArray)?.jsonArray?.map {
                    JsonProvider.json.decodeFromJsonElement(IceServerCredential.IceServerCredentialSerializer.INSTANCE, it)
                }
                InitConnectionEvent(
                    requireNotNull(text("connectionId")) { "INIT_CONNECTION without a connectionId." },
                    text("iceTransportPolicy"),
                    text("fallbackIceTransportPolicy"),
                    servers("stunServers"),
                    servers("stunUdpServers"),
                    servers("secondaryServers"),
                )
            },
        )
    }
}
