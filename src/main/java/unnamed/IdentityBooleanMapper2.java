/*
 * Stateless singleton that returns its Boolean argument unchanged. delayUntilVisible filters
 * visibility events with it, so only true values get through.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentityBooleanMapper2 extends Lambda<Boolean> implements Function1<Boolean, Boolean> {

    public static final IdentityBooleanMapper2 INSTANCE = new IdentityBooleanMapper2();

    public IdentityBooleanMapper2() {
        super(1);
    }

    @Override
    public final Boolean invoke(Boolean bool) {
        Intrinsics.checkNotNullParameter(bool, "it");
        return bool;
    }
}
