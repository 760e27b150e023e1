package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the subscription that answers the event stream's pongs on the session, which disposes of
 * it when the channel closes.
 */
public final class PingDisposableSetter extends Lambda implements Function1 {
    public final ChannelSessionImpl session;

    public PingDisposableSetter(ChannelSessionImpl session) {
        super(1);
        this.session = session;
    }

    @Override
    public final Object invoke(Object o) {
        this.session.pingDisposable = (Disposable) o;
        return Unit.INSTANCE;
    }
}
