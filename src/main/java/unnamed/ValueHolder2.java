/*
 * Holds one value, used either as the payload for building an event record or as a container
 * created from a kind code.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class ValueHolder2 implements EventSupplier {
    public Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }

    /**
     * The client type is thick when ModuleInfo.isBundled() is true and thin otherwise. The payload
     * is wrapped in a kind-6 SwitchSupplier that becomes the event details.
     */
    public EventRecord create() {
        EventPayload payload = (EventPayload)this.value;
        EventBuilder builder = new EventBuilder();
        ClientType type;
        if (ModuleInfo.isBundled()) {
            type = ClientType.TYPE_THICK;
        } else {
            type = ClientType.TYPE_THIN;
        }

        builder.type = type;
        SwitchSupplier supplier = new SwitchSupplier(6);
        supplier.value = payload;
        builder.details = new EventDetails(supplier);
        return EventFactory.build(builder);
    }

    // Kind 2 holds a map, kind 3 leaves the value unset, any other kind holds a deque.
    public ValueHolder2(int kind) {
        if (kind != 2) {
            if (kind != 3) {
                value = new ArrayDeque<>();
                return;
            }
            return;
        }
        value = new HashMap<>();
    }
}
