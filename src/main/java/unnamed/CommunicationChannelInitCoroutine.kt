/*
 * Attaches a communication channel and message callback to a conference, then starts collecting
 * the conference state flow in the conference's own scope. Once the collector is launched it sets
 * the disconnected state and initializes the conference. run throws if the conference scope is no
 * longer active.
 */
package unnamed

import androidx.compose.runtime.State

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

internal class CommunicationChannelInitCoroutine(
	private val conference: ZohoConference,
	private val channel: CommunicationChannel,
	private val onMessage: (ChannelMessage) -> Unit,
) {
	suspend fun run() {
		if (!conference.scope.isActive) {
			throw IllegalStateException(
				"ZohoConference is destroyed already and cannot be reused again.",
			)
		}
		conference.transportType = this@CommunicationChannelInitCoroutine.channel
		conference.channelCallback = this@CommunicationChannelInitCoroutine.onMessage
		// Collection is paused while the lifecycle is below CREATED, and flow errors go to
		// onConferenceStateError.
		conference.conferenceStateFlow.flowWithLifecycle(
			conference.lifecycle,
			Lifecycle.State.CREATED,
		).onEach { state ->
			conference.onConferenceStateChanged(state)
		}.catch { error ->
			conference.onConferenceStateError(error)
		}.launchIn(conference.scope)

		conference.setConferenceState(SessionState.DisconnectedState.INSTANCE)
		conference.initialize()
	}
	
}
