package com.zoho.backstage.model.onAir

/**
 * A handout document: stored files download by id or through their session handout, WorkDrive
 * files by linkId.
 */
data class Documents(
    val id: String = "",
    val name: String? = null,
    val linkId: String? = null,
    val fileKind: Int = 0,
    val fromWDrive: Boolean = false
) {
    /** The file name's extension ("pdf" for "notes.pdf"), empty when the name has none. */
    val extension: String
        get() = name?.substringAfterLast('.', "").orEmpty()
}
