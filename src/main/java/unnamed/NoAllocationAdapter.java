/*
 * Allocator whose newInstance always throws, naming the requested class in the message.
 */
package unnamed;

public final class NoAllocationAdapter extends ObjectAllocator {
    @Override
    public final <T> T newInstance(Class<T> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
