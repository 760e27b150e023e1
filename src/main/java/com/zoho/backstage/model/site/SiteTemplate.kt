package com.zoho.backstage.model.site

/**
 * The event site's template: its navigation bar and its pages.
 */
data class SiteTemplate(
    val navbar: Navbar? = null,
    val pages: List<Pages>? = null,
)

/** The site's navigation bar: its links in the order shown. */
data class Navbar(
    val links: List<Links> = emptyList(),
)

/**
 * One entry of the navigation bar: either a [link] to a page or a [subLink] group holding further
 * entries; [hidden] entries are not shown.
 */
data class Links(
    val link: Link? = null,
    val subLink: SubLink? = null,
    val hidden: Boolean = false,
)

/** A link to one of the site's pages, with its label in each language. */
data class Link(
    val id: String? = null,
    val text: Text? = null,
    val linkProps: LinkProps? = null,
)

/** Where a [Link] leads: the id of the page. */
data class LinkProps(
    val pageId: String? = null,
)

/** A group of navigation entries under one label. */
data class SubLink(
    val id: String? = null,
    val text: Text? = null,
    val links: List<Links>? = null,
)

/** A text given in the site's languages. */
data class Text(
    val localeValues: List<LocaleValues>? = null,
)

/** A text in one language, by the language's id. */
data class LocaleValues(
    val languageId: String? = null,
    val value: String? = null,
)

/** One page of the site, by its name. */
data class Pages(
    val name: String? = null,
)
