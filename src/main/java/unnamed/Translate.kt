package unnamed

/** This key's text in the event's language ([LanguageStrings]), or null when it has none. */
fun String.translate(): String? = LanguageStrings[this]
