/*
 * Builds one ChannelSessionImpl per create call. Each call reads a mediator and a coroutine scope
 * from the providers held by the stored SessionDependencies, and combines them with the given
 * server and callbacks.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessorFactory implements ChannelSessionImpl.Factory {
    public final SessionDependencies dependencies;

    public ProcessorFactory(SessionDependencies deps) {
        dependencies = deps;
    }

    @Override
    public final ChannelSessionImpl create(CommunicationChannel server, ChannelCallbacks callbacks) {
        SessionDependencies deps = this.dependencies;
        // The providers are queried on every call rather than once, so each session gets whatever
        // they supply at that moment.
        ConferenceMediator mediator = deps.mediatorProvider.get();
        CoroutineScope scope = deps.scopeProvider.get();
        return new ChannelSessionImpl(mediator, server, callbacks, scope);
    }
}
