package unnamed

internal suspend fun LocalConnectionImpl.remoteDescriptionSuccessHandler(pluginId: Long) {
  // This flag clears on every success; members are notified only after a pending restart.
  pendingFlags[pluginId] = false
  if (isRestartPending) {
    isRestartPending = false
    val entry = roomState.getMember(pluginId)
    if (entry != null) {
      mediaListener?.onMembersUpdated(entry)
    }
  }
}
