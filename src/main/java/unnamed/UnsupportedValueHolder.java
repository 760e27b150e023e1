/*
 * Equality and hash code both throw NullPointerException instead of returning.
 */
package unnamed;

public final class UnsupportedValueHolder {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
