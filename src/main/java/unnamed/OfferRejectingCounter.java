package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Blocks any offers.
 *
 * @param <T> the value type received
 */
public abstract class OfferRejectingCounter<T> extends AtomicLong implements FusableQueue<T> {

    @Override
    public final boolean offer(T value) {
        // Adds nothing to the counter; it always throws, whatever the value.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
