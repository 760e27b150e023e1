/*
 * On remote description success, resets the plugin's pending flags to 0. If a restart was pending,
 * it clears that flag and sends the plugin's registry entry to the media listener.
 */
package unnamed

internal suspend fun LocalConnectionImpl.remoteDescriptionSuccessHandler(pluginId: Long) {
  pendingFlags[pluginId] = 0
  if (isRestartPending) {
    isRestartPending = false
    val entry = streamRegistry.access { this[pluginId] }
    if (entry != null) {
      mediaListener?.onMembersUpdated(entry)
    }
  }
}
