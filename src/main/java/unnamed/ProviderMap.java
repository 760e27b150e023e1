/*
 * Builds a lookup from type to instance provider out of a set of bindings.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ProviderMap {
    public final HashMap bindings;

    public static final class ProviderBinding {
        public final Class type;
        public final InstanceProvider handler;

        public ProviderBinding(InstanceProvider handler) {
            super();
            // Every binding is keyed by ProviderKey.class, whatever handler it holds.
            this.type = ProviderKey.class;
            this.handler = handler;
        }
    }

    public ProviderMap(Set<ProviderBinding> bindingSet) {
        super();
        Iterator iter = bindingSet.iterator();
        bindings = new HashMap();
        while (iter.hasNext()) {
            ProviderBinding binding = (ProviderBinding) iter.next();
            // Since all keys are equal, each put overwrites the last one, so the map holds at most
            // one entry, picked by set iteration order.
            bindings.put(binding.type, binding.handler);
        }
    }
}
