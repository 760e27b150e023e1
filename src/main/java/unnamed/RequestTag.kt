package unnamed

/**
 * Names a media-server request in the logs: its [plugin] ("VIDEOROOM", "AUDIOBRIDGE"), the
 * [operation] (a JanusEvent name) and the plugin handle it is made on ([handleId], null before
 * there is one); e.g. "VIDEOROOM-PUBLISH_STREAM-12".
 */
class RequestTag(val plugin: String, val operation: String, val handleId: Long?) {
    override fun toString(): String = if (handleId == null) "$plugin-$operation" else "$plugin-$operation-$handleId"
}
