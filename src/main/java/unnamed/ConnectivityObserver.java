/*
 * Kotlin one-argument callback that takes a Boolean connectivity value, rejects null, and returns
 * Unit with no other effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityObserver extends Lambda implements Function1 {
    public ConnectivityObserver() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isConnected = (Boolean) obj;
        // A null argument throws NullPointerException here, naming isConnected in the message.
        Intrinsics.checkNotNullExpressionValue(isConnected, "isConnected");
        isConnected.booleanValue();
        return Unit.INSTANCE;
    }
}
