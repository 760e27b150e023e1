/*
 * Value object that pairs a matched string with its Range, with equality and hashing over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
    public final String value;
    public final Range range;

    @Override
    public final String toString() {
        // For the value ab, the text begins MatchGroup(value=ab, range= and then ends with the
        // range's own text and a closing parenthesis.
        return StringBuilderFactory.create("MatchGroup(value=").append(this.value).append(", range=").append(this.range).append(')').toString();
    }

    public MatchGroup(String value, Range range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof MatchGroup)) return false;
        MatchGroup other = (MatchGroup) that;
        if (!Intrinsics.areEqual(this.value, other.value)) return false;
        if (!Intrinsics.areEqual(this.range, other.range)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the value's hash times 31 plus the range's hash. For example, hashes 2 and 5
        // give 2*31+5 = 67, which covers the same two fields equals compares.
        int result = this.value.hashCode() * 31;
        result = result + this.range.hashCode();
        return result;
    }
}
