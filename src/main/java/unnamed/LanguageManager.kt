package unnamed

import com.zoho.backstage.model.site.Languages

/**
 * The site language in use: the one the user picked (kept in [UserSession]) among the event's
 * languages in [AppSession], else the site's default language.
 */
class LanguageManager private constructor() {

    /** The event's languages that the organiser has not switched off. */
    val languages: List<Languages>
        get() = AppSession.getInstance().languages.orEmpty().filter { !it.disabled }

    /** The id of the language the user picked, or null before any pick. */
    val selectedLanguageId: String?
        get() = UserSession.getLanguageId()

    /**
     * The picked language, else the default one, else the first; before the event's languages are
     * loaded, only the stored id is known.
     */
    val currentLanguage: Languages
        get() {
            val all = languages
            return all.firstOrNull { it.id == selectedLanguageId }
                ?: all.firstOrNull { it.isDefault }
                ?: all.firstOrNull()
                ?: Languages(id = selectedLanguageId.orEmpty())
        }

    /** Makes [language] the one in use. */
    fun select(language: Languages) {
        UserSession.setLanguageId(language.id)
    }

    companion object {
        private val instance = LanguageManager()

        @JvmStatic
        fun getInstance(): LanguageManager = instance
    }
}
