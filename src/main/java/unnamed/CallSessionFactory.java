/*
 * Creates a LocalPeerConnectionImpl for one participant. Every collaborator comes from a provider
 * in PeerConnectionDependencies, and the caller adds the participant id and the stream repository.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import org.webrtc.EglBase;

public final class CallSessionFactory implements LocalPeerConnectionImpl.Factory {
    public final PeerConnectionDependencies component;

    public CallSessionFactory(PeerConnectionDependencies component) {
        this.component = component;
    }

    @Override
    public final LocalPeerConnectionImpl create(long participantId, RemoteStreamRepository repository) {
        // Every provider is asked on every create call, so each connection gets whatever instance
        // its provider returns at that moment.
        PeerConnectionDependencies component = this.component;
        ConferenceMediator mediator = component.mediatorProvider.get();
        EglBase eglBase = component.eglBaseProvider.get();
        PluginType type = component.pluginTypeProvider.get();
        RtcConfigs.RtcConfigFactory subcomponentFactory = component.rtcConfigFactoryProvider.get();
        SdpObserverClient.Factory handlerFactory = component.sdpObserverFactoryProvider.get();
        VideoSinkHelper.Factory controllerFactory = component.videoSinkFactoryProvider.get();
        CoroutineScope coroutine = component.scopeProvider.get();
        // participantId and repository sit between the plugin type and the RTC config factory,
        // matching the constructor's parameter order; reordering would mismatch types or swap
        // arguments.
        return new LocalPeerConnectionImpl(mediator, eglBase, type, participantId, repository,
                subcomponentFactory, handlerFactory, controllerFactory, coroutine);
    }
}
