package unnamed

/**
 * Whether this address names data kept on the device or carried in the address itself (a data:,
 * content:, file: or android.resource: URI), so it is loaded as it is and not from the server.
 */
fun String.isInternalDataUri(): Boolean {
    val scheme = substringBefore(':', "").lowercase()
    return scheme == "data" || scheme == "content" || scheme == "file" || scheme == "android.resource"
}
