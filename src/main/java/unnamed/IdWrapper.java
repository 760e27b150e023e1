/*
 * Wraps an IdSource so that equality, hash code and string form all come from the id it reports.
 * The id is read from the delegate on each call, not stored, so two wrappers are equal whenever
 * their delegates currently report equal ids.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IdWrapper {
    public final IdSource delegate;

    public IdWrapper(IdSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof IdWrapper)) return false;
        if (this == obj) return true;
        IdWrapper idWrapper = (IdWrapper) obj;
        return Intrinsics.areEqual(getId(), idWrapper.getId());
    }

    public final String getId() {
        return delegate.getId();
    }

    @Override
    public final int hashCode() {
        return getId().hashCode();
    }

    @Override
    public final String toString() {
        return getId();
    }
}
