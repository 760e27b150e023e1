/*
 * Kotlin lambda of arity one that maps a ChannelData message to its text, throwing on a null
 * message; SseCommunicationChannel uses it to turn transaction replies into strings.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// This class is used to extract payload from the message.
public final class PayloadExtractor extends Lambda implements Function1 {
    public static final PayloadExtractor INSTANCE = new PayloadExtractor();

    public PayloadExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ChannelData message = (ChannelData) o;
        Intrinsics.checkNotNullParameter(message, "it");
        return message.getText();
    }
}
