/*
 * Callers supply only the source media server name. Every other VideoRoomLocalConnection
 * constructor argument comes from a provider in LocalConnectionDependencies, including the
 * LocalPeerConnectionImpl.Factory handed to the connection.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds each VideoRoomLocalConnection from the dependency providers held by the component.
 */
public final class ComponentFactory implements VideoRoomLocalConnection.Factory {
    public final LocalConnectionDependencies component;

    public ComponentFactory(LocalConnectionDependencies component) {
        this.component = component;
    }

    @Override
    public final VideoRoomLocalConnection create(String sourceMediaServer) {
        // Each provider's get() runs once per create call. sourceMediaServer is the only caller
        // input and goes third in the constructor argument list.
        LocalConnectionDependencies component = this.component;
        Mediator mediator = component.mediatorProvider.get();
        InitConnectionEvent ready = component.initConnectionProvider.get();
        PluginType type = component.pluginTypeProvider.get();
        PublisherPlugin route = component.publisherPluginProvider.get();
        VideoRoomMemberOutput memberAdapter = component.memberOutputProvider.get();
        LocalPeerConnectionImpl.Factory peerConnection = component.peerConnectionFactoryProvider.get();
        CoroutineScope coroutine = component.scopeProvider.get();
        return new VideoRoomLocalConnection(mediator, ready, sourceMediaServer, type, route, memberAdapter, peerConnection, coroutine);
    }
}
