package unnamed

/**
 * Told when a room's conference settings (its background) have been applied to
 * [NetworkTablesStore]; the live room screen redraws its background then.
 */
interface SettingsCallback {

    fun onSettingsApplied()
}
