package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Does nothing, so dispose may be called any number of times.
 */
public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
