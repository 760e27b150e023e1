/*
 * Asks the connection listener for audio-level members, as a pair of lists; yields null when no
 * listener is set.
 */
package unnamed

internal suspend fun LocalConnectionImpl.audioLevelMembersFetcher(): Pair<List<Long>, List<Int>>? {
  return connectionListener?.getAudioLevelMembers()
}
