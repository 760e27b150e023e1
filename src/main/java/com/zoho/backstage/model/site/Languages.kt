package com.zoho.backstage.model.site

/**
 * A language the event's site is offered in: its id, the code the site's pages take
 * (`AppUtil.changeLanguage(code)`), the name shown in the language list, whether the organiser
 * switched it off and whether it is the site's default.
 */
data class Languages(
    val id: String = "",
    val code: String = "",
    val name: String? = null,
    val disabled: Boolean = false,
    val isDefault: Boolean = false,
)
