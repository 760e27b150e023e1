/*
 * Abstract FlowBuilder whose subclasses must implement connect, which takes a consumer of
 * SubscriptionHandle values.
 */
package unnamed;

public abstract class ChannelPublisher<T> extends FlowBuilder<T> {
    public abstract void connect(ValueConsumer<? super SubscriptionHandle> consumer);
}
