package unnamed

import io.reactivex.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * The media events read on a conference's event channel [session], by what they are addressed
 * to. An event is a frame without a status: `{"event": "<JanusEvent or SignalEvent name>",
 * "handleId": "<plugin handle>", "feedId": "<feed>", "payload": <JSON>}`; a frame whose event
 * names no known event type is left out.
 */
class ChannelMediaEventStreams(private val session: ChannelSessionImpl) : MediaEventStreams {

    override fun forFeed(feedId: String): Flowable<PluginData> = events("feedId", feedId)

    override fun forPlugin(handleId: String): Flowable<PluginData> = events("handleId", handleId)

    private fun events(key: String, id: String): Flowable<PluginData> {
        val events = session.messageSubject()
            .filter { ChannelResponse.parse(it.text).status == null }
            .map { it.text }
            .filter { text -> member(text, key) == id }
            .flatMapIterable { text -> listOfNotNull(pluginData(text)) }
            .toFlowable(BackpressureStrategy.BUFFER)
        return Flowable.fromPublisher(events)
    }

    private companion object {
        private val eventTypes: Map<String, EventType> =
            (JanusEvent.values().toList() + SignalEvent.values().toList()).associateBy { (it as Enum<*>).name }

        /** The member [key] of the frame as text (a JSON string as it is, anything else as its JSON). */
        fun member(text: String, key: String): String? = runCatching {
            val element = com.google.gson.JsonParser.parseString(text).asJsonObject.get(key)
            when {
                element == null || element.isJsonNull -> null
                element.isJsonPrimitive -> element.asString
                else -> element.toString()
            }
        }.getOrNull()

        fun pluginData(text: String): PluginData? {
            val type = member(text, "event")?.let { eventTypes[it] } ?: return null
            return PluginData(type, member(text, "payload").orEmpty())
        }
    }
}
