/*
 * Makes equals and hashCode always throw NullPointerException, via throw null.
 */
package unnamed;

public final class EqualityStub {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
