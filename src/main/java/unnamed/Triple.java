/*
 * Holds three values of any type with value-based equals and hashCode and a "(a, b, c)" string
 * form. The fields are final, but the objects they refer to can still change. Serialization
 * succeeds only if all three values are serializable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Represents a triad of values.
 *
 * Two triples are equal if all three of their components are equal.
 */
public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Returns string representation of the triple including its first, second and third values.
     */
    @Override
    public final String toString() {
        return StringBuilders.builderStartingWith('(').append(first).append(", ").append(second).append(", ").append(third).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) o;
        // areEqual treats two nulls as equal and otherwise calls equals, so each component may be
        // null.
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(third, other.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A first = this.first;
        // The result is (h1 × 31 + h2) × 31 + h3, with 0 for a null value; hashes 1, 2 and 3 give
        // (31 + 2) × 31 + 3 = 1026.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        int result1 = (result + (second == null ? 0 : second.hashCode())) * 31;
        C third = this.third;
        return result1 + (third != null ? third.hashCode() : 0);
    }
}
