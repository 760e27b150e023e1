/*
 * Shared function that fails whenever it is called, turning any ChannelEvent into a
 * TransactionException that carries a CommunicationError with a detail message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowOnReceive extends Lambda implements Function1 {
    public static final ThrowOnReceive INSTANCE = new ThrowOnReceive();

    public ThrowOnReceive() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The catch changes nothing: the TransactionException, or the not-null check's failure for
        // a null event, leaves through sneakyThrow, so invoke never returns.
        try {
            ChannelEvent message = (ChannelEvent) obj;
            Intrinsics.checkNotNullParameter(message, "it");
            ErrorCode communicationError = new ErrorCode.CommunicationError(0, 1, null);
            communicationError.withDetail("Transaction message may not be received.");
            throw new TransactionException(communicationError);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
