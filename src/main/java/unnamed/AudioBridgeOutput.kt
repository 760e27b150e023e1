package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * What an [AudioBridgeMember] needs of the audio bridge it belongs to: whether its connection is
 * up, the media session ([getJanusId]) and handle ([getSubscriberId]) its requests address, and
 * the bridge's own audio track.
 */
interface AudioBridgeOutput {
    fun isConnected(): Boolean

    fun getJanusId(): Long

    fun getSubscriberId(): Long

    /** Turns the bridge's audio track on or off. */
    fun setAudioEnabled(enabled: Boolean)

    /**
     * Asks the bridge to unmute on its own: true when the member's unmute request is still to be
     * sent, false when the bridge turned its audio back on itself (then [onUnmuted] ran).
     */
    fun requestUnmute(onUnmuted: () -> Any?): Boolean
}

/**
 * The body of an AUDIOBRIDGE AUDIO_PROPERTY_CHANGE: the audio state asked for ([value]) of the
 * stream [feedId], whether the member publishes, the request's random number and the member's user
 * id as text.
 */
data class AudioPropertyPayload(
    val value: Boolean,
    val feedId: Long,
    val isPublisher: Boolean,
    val randomNumber: Int,
    val userId: String,
) : PluginRequestBody {
    override fun toJson(): JsonObject = buildJsonObject {
        put("value", value)
        put("feedId", feedId)
        put("isPublisher", isPublisher)
        put("randomNumber", randomNumber)
        put("userId", userId)
    }
}
