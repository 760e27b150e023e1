package unnamed;

import java.io.IOException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Error step of the event refresh run after a sign-in: when the server cannot be reached the
 * refresh is skipped, so the event stored on the device is loaded; any other error ends the
 * sign-in.
 */
public final class SyncErrorHandler implements Function<Throwable, CompletableSource> {
    public static final SyncErrorHandler INSTANCE = new SyncErrorHandler();

    private SyncErrorHandler() {
    }

    @Override
    public CompletableSource apply(Throwable error) {
        return error instanceof IOException ? Completable.complete() : Completable.error(error);
    }
}
