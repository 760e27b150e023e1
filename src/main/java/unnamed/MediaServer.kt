package unnamed

/**
 * The media server DETERMINE_MEDIASERVER chose for the conference: its [baseUrl]
 * ("https://host/") and the [path] of the server on that host.
 */
class MediaServer(val baseUrl: String, val path: String) {
    override fun toString(): String = "MediaServer(baseUrl=$baseUrl, path=$path)"
}
