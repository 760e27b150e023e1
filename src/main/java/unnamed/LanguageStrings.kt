package unnamed

/**
 * The app's texts in the event's language, by key (such as "lbl.guest" or "msg.err.otp.not.empty").
 * The texts come from the event's language pack, handed over with [update]; a key the pack does
 * not have gives null, and callers fall back to their own text.
 */
object LanguageStrings {

    @Volatile
    private var labels: Map<String, String> = emptyMap()

    /** Replaces the texts with those of a newly loaded language pack. */
    @JvmStatic
    fun update(labels: Map<String, String>) {
        this.labels = HashMap(labels)
    }

    /** The text for the key, or null when the language pack has none. */
    @JvmStatic
    operator fun get(key: String): String? = labels[key]
}
