package unnamed;

public final class LazyHolder {
    /**
     * When no value is provided, lookups fall back to a provider that yields null.
     */
    public static final ProvidableLocal<LocalValue> instanceProvider = new ProvidableLocal<>(NullProvider.INSTANCE);
}
