/*
 * One-argument Kotlin function that ignores its Boolean argument and returns the Completable fixed
 * at construction on every call.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantResultLambda extends Lambda implements Function1 {
    public final Completable result;

    public ConstantResultLambda(Completable completable) {
        super(1);
        this.result = completable;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument is rejected here rather than ignored.
        Intrinsics.checkNotNullParameter((Boolean) obj, "it");
        return this.result;
    }
}
