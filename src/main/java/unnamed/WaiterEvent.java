/*
 * Holds one ChannelWaiter; toString prints it inside WaiterEB(...).
 */
package unnamed;

public final class WaiterEvent {
    public final ChannelWaiter waiter;

    public WaiterEvent(ChannelWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
