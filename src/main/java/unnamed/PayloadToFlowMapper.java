/*
 * Kotlin lambda of arity one that wraps a ChannelData message's text in a one-item Observable for
 * flatMap. A null message fails the parameter check, and Observable.just rejects a null text.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayloadToFlowMapper extends Lambda implements Function1 {
    public static final PayloadToFlowMapper INSTANCE = new PayloadToFlowMapper();

    public PayloadToFlowMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ChannelData message = (ChannelData) o;
        Intrinsics.checkNotNullParameter(message, "it");
        return Observable.just(message.getText());
    }
}
