/*
 * kw4 supplier that builds a new hd7 on every get, shared through a singleton created when
 * InstanceHolder is first used.
 */
package unnamed;

public final class HdSupplier implements kw4 {

    public static final class InstanceHolder {
        public static final HdSupplier INSTANCE = new HdSupplier();
    }

    @Override
    public final Object get() {
        return new hd7();
    }
}
