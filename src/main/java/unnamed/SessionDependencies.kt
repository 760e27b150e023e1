package unnamed

import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** What a conference's event-channel session is built with: the conference and a coroutine scope. */
class SessionDependencies(
    @JvmField val mediatorProvider: Provider<ConferenceMediator>,
    @JvmField val scopeProvider: Provider<CoroutineScope>,
)
