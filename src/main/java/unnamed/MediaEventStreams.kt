package unnamed

import io.reactivex.rxjava3.core.Flowable

/**
 * The media events of the conference's event channel, by what they are addressed to: a plugin
 * handle of the user's connection, or a feed (another member's published stream).
 */
interface MediaEventStreams {
    /** The events addressed to the feed [feedId]. */
    fun forFeed(feedId: String): Flowable<PluginData>

    /** The events addressed to the plugin handle [handleId]. */
    fun forPlugin(handleId: String): Flowable<PluginData>
}
