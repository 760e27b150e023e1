/*
 * Gives immutable sets final Set-contract equality and hashing: two sets are equal when their
 * sizes match and this set contains every element of the other.
 */
package unnamed;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Base for immutable sets; equality follows the {@code Set} contract.
 */
public abstract class AbstractFrozenSet extends FrozenCollection implements Set {

    @CheckForNull public transient FrozenList lazyAsList;

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            // If checking the other set's elements throws NullPointerException or
            // ClassCastException, the sets are reported unequal instead of the exception escaping.
            try {
                return this.size() == that.size() && this.containsAll(that);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SetHelpers.hashCodeOf(this);
    }
}
