package unnamed

/**
 * Download URLs for session handouts, built on [AppConfig.getBaseUrl]. Each is a prefix the caller
 * appends an id to.
 */
object UrlConstants {
    /** The file kind of a document that downloads directly by its id. */
    const val DIRECT_FILE_KIND = 1

    /** Direct file download; append the document id. */
    val DIRECT_FILE_URL: String
        get() = AppConfig.getBaseUrl() + "public/files/download/"

    /** Session handout download; append the session handout id, then "&x-cli-msg=…". */
    val HANDOUT_DOWNLOAD_URL: String
        get() = AppConfig.getBaseUrl() + "public/sessionHandout/download?sessionHandoutId="

    /** The WorkDrive file service; callers append "api/v1/download/<linkId>". */
    val WORKDRIVE_BASE_URL: String
        get() = AppConfig.getBaseUrl() + "workdrive/"
}
