package unnamed;

import org.webrtc.EglBase;

public final class CallSessionFactory implements LocalPeerConnection.Factory {
    public final zd3 component;

    public CallSessionFactory(zd3 component) {
        this.component = component;
    }

    @Override
    public final LocalPeerConnection create(long participantId, RemoteStreamRepository repository) {
        zd3 component = this.component;
        Mediator mediator = component.a_4.get();
        EglBase eglBase = component.b.get();
        PluginType type = component.c.get();
        lc5.a subcomponentFactory = component.d.get();
        ci5.a handlerFactory = component.e.get();
        d97.a controllerFactory = component.f.get();
        fu0 coroutine = component.g.get();
        return new LocalPeerConnection(mediator, eglBase, type, participantId, repository,
                subcomponentFactory, handlerFactory, controllerFactory, coroutine);
    }
}
