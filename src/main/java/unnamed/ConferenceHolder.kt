package unnamed

import okhttp3.OkHttpClient

/**
 * The conference SDK's process-wide parts: the [registry] of its components (the HTTP engine of
 * its requests) and the tag its log lines carry.
 */
internal object ConferenceHolder {
    const val logger = "ConferenceHolder"

    val registry = ComponentRegistry(listOf({ ComponentType(OkHttpClient()) }))
}
