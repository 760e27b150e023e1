package unnamed

/**
 * How custom forms (poll forms) are drawn: the font, localized text, colour and date lookups the
 * form views use. [instance] is the config in use; [showBorder] and [borderColor] apply to every
 * form drawn after they are set.
 */
class FormRenderConfig {
    @JvmField
    var fontProvider: Function1<*, *>? = null

    @JvmField
    var localeValueParser: Function1<*, *>? = null

    @JvmField
    var colorProvider: Function0<*>? = null

    @JvmField
    var dateFormatter: Function2<*, *, *>? = null

    companion object {
        @JvmField
        var showBorder: Boolean = false

        @JvmField
        var borderColor: Int = 0

        @JvmField
        var instance: FormRenderConfig? = null
    }
}
