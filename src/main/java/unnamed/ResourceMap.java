/*
 * Looks up resources by name in a map given at construction; find returns null for any name the
 * map does not hold.
 */
package unnamed;

import java.util.Map;

public final class ResourceMap extends ResourceLookup {
    public final Map<String, Resource> entries;

    public ResourceMap(Map<String, Resource> map) {
        this.entries = map;
    }

    @Override
    public final Resource find(String str) {
        return entries.get(str);
    }
}
