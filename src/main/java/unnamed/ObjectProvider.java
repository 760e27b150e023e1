/*
 * Provider that builds a new ProvidedObject on every get; the Holder's singleton is created when
 * Holder is first initialized.
 */
package unnamed;

public final class ObjectProvider implements Provider {

    @Override
public final Object get() {
        return new ProvidedObject();
    }
    public static final class Holder {
        public static final ObjectProvider INSTANCE;

        static {
            INSTANCE = new ObjectProvider();
        }
    }
}
