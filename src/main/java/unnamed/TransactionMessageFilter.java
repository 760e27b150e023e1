/*
 * Keeps one transaction's replies. The id comparison is null-safe and comes first, so
 * ChannelResponse.parse runs only on messages of this transaction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches the non-ACK messages that belong to the given transaction ID.
public final class TransactionMessageFilter extends Lambda implements Function1 {

    public final String transactionId;

    @Override
    public final Object invoke(Object o) {
        ChannelData message = (ChannelData) o;
        Intrinsics.checkNotNullParameter(message, "it");

        boolean isValidTransaction = Intrinsics.areEqual(message.getId(), transactionId);

        // Any status other than ACK passes, so matching non-ACK replies reach the result callback
        // of sendWithCallbacks.
        return isValidTransaction && ChannelResponse.parse(message.getText()).getStatus() != ResponseStatus.ACK;
    }

    public TransactionMessageFilter(String transactionId) {
        super(1);
        this.transactionId = transactionId;
    }
}
