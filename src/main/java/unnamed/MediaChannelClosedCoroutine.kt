/*
 * Suspends until mediaClosedState first emits true, then returns that true.
 */
package unnamed

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal class MediaChannelClosedCoroutine(private val conference: ZohoConference) {
    suspend fun run(): Boolean =
        conference.mediaClosedState.filter { it }.first()
}
