/*
 * Hashable key built from a ValuePair. The pair's second value becomes the KeyComponent and its
 * first value the Integer index.
 */
package unnamed;

import java.util.Arrays;

public final class PairKey {
    public final KeyComponent key;
    public final Integer index;

    public PairKey(ValuePair pair) {
        // These casts throw ClassCastException if the pair holds other types.
        this.key = (KeyComponent) pair.second;
        this.index = (Integer) pair.first;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PairKey)) {
            return false;
        }
        PairKey pairKey = (PairKey) other;
        // The two null-to-null checks always pass, so only key and index decide equality.
        return EqualityUtils.equal(this.key, pairKey.key) && EqualityUtils.equal(this.index, pairKey.index) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.index, null, null});
    }
}
