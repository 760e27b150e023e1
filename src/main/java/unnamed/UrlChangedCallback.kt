package unnamed

/** Told the new address of one social profile link (null when the link was removed). */
fun interface UrlChangedCallback {
    fun onUrlChanged(url: String?)
}
