package unnamed;

public final class ProcessorFactory implements ChannelSessionImpl.Factory {
    public final SessionDependencies dependencies;

    public ProcessorFactory(SessionDependencies deps) {
        dependencies = deps;
    }

    @Override
    public final ChannelSessionImpl create(CommunicationChannel server, ChannelCallbacks callbacks) {
        SessionDependencies deps = this.dependencies;
        Mediator mediator = (Mediator) ((InstanceProvider) deps.mediatorProvider).get();
        SessionScope scope = (SessionScope) ((InstanceProvider) deps.scopeProvider).get();
        return new ChannelSessionImpl(mediator, server, callbacks, scope);
    }
}
