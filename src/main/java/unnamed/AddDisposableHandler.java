/*
 * Kotlin one-argument function object that takes a Disposable, registers it with the AudioBridge
 * given at construction through addDisposable, and returns Unit.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddDisposableHandler extends Lambda implements Function1 {
    public final AudioBridge bridge;

    public AddDisposableHandler(AudioBridge audioBridgeImpl) {
        super(1);
        this.bridge = audioBridgeImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Disposable argument fails here with ClassCastException.
        Disposable disposable = (Disposable) obj;
        AudioBridge audioBridgeImpl = this.bridge;
        audioBridgeImpl.addDisposable(disposable);
        return Unit.INSTANCE;
    }
}
