/*
 * Runs on the global coroutine scope, so observe() returns at once and the cleanup outlives any
 * caller: it reads the room mediator's current status, releases room members for that status, then
 * calls conferenceEnded in every case.
 */
package unnamed

import androidx.compose.runtime.State

import kotlinx.coroutines.GlobalScope as AppScope
import kotlinx.coroutines.launch

internal class ConferenceStateObserver(private val conferenceRoom: VideoRoom) {

    fun observe() {
        AppScope.launch {
            // Release the room's members according to the current conference state before ending it
            when (conferenceRoom.conferenceMediator.currentState().status.ordinal) {
                0 -> {
                    conferenceRoom.plugins.forEachValue { it.release(true) }
                }
                // Ordinal 1 also frees the local member and every remote publisher; ordinals other
                // than 0 and 1 release nothing.
                1 -> {
                    conferenceRoom.plugins.forEachValue { it.release(true) }
                    conferenceRoom.localMember?.release()
                    conferenceRoom.remotePublishers.forEachValue { it.release() }
                }
                else -> {}
            }
            conferenceRoom.conferenceEnded()
        }
    }
}
