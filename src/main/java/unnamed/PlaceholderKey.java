/*
 * Implements CacheKeys.Entry and overrides only equals and hashCode.
 */
package unnamed;

public final class PlaceholderKey implements CacheKeys.Entry {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
