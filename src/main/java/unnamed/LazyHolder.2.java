package unnamed;

public final class LazyHolder {
    /**
     * Created with a supplier that always returns null.
     */
    public static final ScopedValue instance = (ScopedValue) ScopedValues.create(
            NullSupplier.INSTANCE
    );
}
