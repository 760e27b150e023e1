/*
 * Wraps a Provider and caches the first value it returns. get uses double-checked locking on the
 * volatile instance field, so later calls skip the lock. checkReentrant catches a provider that,
 * by calling back into get, produced two different values.
 */
package unnamed;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> provider;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Returns p unchanged when it is already a caching wrapper, so a provider is never wrapped
     * twice.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P p) {
        if (p instanceof DoubleCheckProvider) {
            return p;
        }
        return new DoubleCheckProvider(p);
    }

    public static Object checkReentrant(Object obj, Object obj2) {
        // z is true once a value is stored; e.g. obj still UNINITIALIZED returns obj2 as is, and
        // so does a stored obj that is the same object as obj2.
        boolean z = (obj == UNINITIALIZED) ^ true;
        if (!z || obj == obj2) {
            return obj2;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
    }

    @Override
    public final T get() {
        Object obj = (T) this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = (T) this.instance;
                if (obj == obj2) {
                    obj = this.provider.get();
                    // The lock is reentrant, so provider.get() may have called get on the same
                    // thread and stored a value already; a different result from this outer call
                    // throws.
                    checkReentrant(this.instance, obj);
                    this.instance = obj;
                    // The provider is never called again once a value is stored, so its reference
                    // is dropped.
                    this.provider = null;
                }
            }
        }
        return (T) obj;
    }
}
