package unnamed

/**
 * Prepares a plain message for HTML: line breaks become `<br />` ("\r\n" first, so it gives one break) and `&nbsp;`
 * becomes a plain space, as ZTextView does before it renders marked-up text.
 */
object TextProcessor {
    @JvmStatic
    fun process(text: String): CharSequence =
        text.replace("\r\n", "<br />").replace("\r", "<br />").replace("\n", "<br />").replace("&nbsp;", " ")
}
