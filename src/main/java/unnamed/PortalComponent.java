/*
 * Wires a fixed graph of factories in its constructor and exposes two of them. Each field wraps
 * either a plain input or a factory through InstanceHolder.of. Later factories take earlier fields
 * as arguments, so the statements must stay in this order. The module's appContextProvider and the
 * EGL component's eglBaseProvider are shared by several factories.
 */
package unnamed;

public final class PortalComponent implements DataSourceProvider {
  public InstanceHolder contextProvider;
  public InstanceHolder longProvider;
  public DataSourceFactory dataSourceFactory;
  public InstanceHolder sessionProvider;
  public InstanceHolder mediatorProvider;
  public InstanceHolder memberProvider;
  public InstanceHolder eglProvider;
  public InstanceHolder callSessionProvider;
  public InstanceHolder dataSourceHolder;
  public PluginFactory pluginFactory;
  public InstanceHolder memberFactoryProvider;

  public PortalComponent(BaseComponent module, EglComponent eglComponent, Long l, InitConnectionEvent initConnectionEvent, VideoRoomMemberOutput videoRoomMemberOutput) {
    // The connection event, the Long and the member output are wrapped as they are and become
    // inputs to the factories below.
    this.contextProvider = (InstanceHolder) InstanceHolder.of(initConnectionEvent);
    ValueFactory longFactory = InstanceHolder.of(l);
    this.longProvider = (InstanceHolder) longFactory;
    DataSourceFactory dataSourceFactory = new DataSourceFactory(longFactory, module.appContextProvider, SchedulerModule.Holder.INSTANCE, 0);
    this.dataSourceFactory = dataSourceFactory;
    this.sessionProvider = (InstanceHolder) InstanceHolder.of(videoRoomMemberOutput);
    this.mediatorProvider = (InstanceHolder) InstanceHolder.of(new MediatorFactory(new ContextIndexedFactory(module.appContextProvider, this.contextProvider, 5)));
    this.memberProvider = (InstanceHolder) InstanceHolder.of(new MemberProviderFactory(new MemberSourceFactory(module.appContextProvider, module.serviceProvider, null)));
    ValueFactory eglFactory = InstanceHolder.of(new EglFactory(new EglIndexedFactory(eglComponent.eglBaseProvider, 8)));
    this.eglProvider = (InstanceHolder) eglFactory;
    // Takes the mediator, member and EGL providers, so all three must already exist here.
    ValueFactory callSessionFactory = InstanceHolder.of(new CallSessionFactory(new CallSessionDependencies(module.appContextProvider, eglComponent.eglBaseProvider, this.mediatorProvider, this.memberProvider, eglFactory)));
    this.callSessionProvider = (InstanceHolder) callSessionFactory;
    // Depends on the context, data-source, session and call-session providers built above.
    this.dataSourceHolder = (InstanceHolder) InstanceHolder.of(new DataSourceHolderFactory(new DataSourceDependencies(module.appContextProvider, this.contextProvider, dataSourceFactory, this.sessionProvider, callSessionFactory)));
    PluginFactory pluginFactory = new PluginFactory(this.longProvider, module.appContextProvider, SchedulerModule.Holder.INSTANCE, 1);
    this.pluginFactory = pluginFactory;
    // Uses the plugin factory built on the line before, and MainSchedulerModule's holder instead
    // of SchedulerModule's.
    this.memberFactoryProvider = (InstanceHolder) InstanceHolder.of(new LocalMemberFactoryProvider(new LocalMemberDependencies(module.appContextProvider, pluginFactory, MainSchedulerModule.Holder.INSTANCE)));
  }

  @Override
  public final RoomDataSource.Factory getDataSource() {
    // The cast throws ClassCastException if the holder's instance is some other type.
    return (RoomDataSource.Factory) this.dataSourceHolder.instance;
  }

  @Override
  public final LocalMember.Factory getCacheKey() {
    // Reads memberFactoryProvider's instance, cast the same way as in getDataSource.
    return (LocalMember.Factory) this.memberFactoryProvider.instance;
  }
}
