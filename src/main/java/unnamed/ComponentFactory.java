package unnamed;

/**
 * Builds each uc3 from the dependency providers held by the component.
 */
public final class ComponentFactory implements uc3.a {
    public final zc3 component;

    public ComponentFactory(zc3 component) {
        this.component = component;
    }

    @Override
    public final uc3 create(String sessionDescription) {
        zc3 component = this.component;
        Mediator mediator = component.a_4.get();
        InitConnectionEvent ready = component.b.get();
        PluginType type = component.c.get();
        be3 route = component.d.get();
        VideoRoomMemberOutput memberAdapter = component.e.get();
        LocalPeerConnection.Factory peerConnection = component.f.get();
        fu0 coroutine = component.g.get();
        return new uc3(mediator, ready, sessionDescription, type, route, memberAdapter, peerConnection, coroutine);
    }
}
