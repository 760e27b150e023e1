/*
 * Immutable pair of a result and a callback taking a Throwable, with equality, hash code and
 * string form all based on both fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    public final Function1<Throwable, Unit> onCancellation;
    public final Object result;

    public CompletedWithCancellation(Object obj, Function1<? super Throwable, Unit> function1) {
        this.result = obj;
        // The cast turns the wildcard-typed argument into the field's type; no check is made at
        // run time.
        this.onCancellation = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation completedWithCancellation = (CompletedWithCancellation) obj;
        return Intrinsics.areEqual(this.result, completedWithCancellation.result) && Intrinsics.areEqual(this.onCancellation, completedWithCancellation.onCancellation);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Hash is 31 times the result's hash plus the callback's hash, with a null result counting
        // as 0. For example, result hash 2 and callback hash 5 give 67. The callback must be
        // non-null or this throws.
        return this.onCancellation.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }
}
