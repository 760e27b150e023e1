package unnamed

/**
 * The app's texts in the event's language, by key (such as "lbl.guest" or "msg.err.otp.not.empty").
 * The texts ship with the app (assets/language_strings.properties, English) and are handed over with
 * [update] when the app starts; a key they lack gives null, and callers fall back to their own text.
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
