/*
 * A one-argument function holding no state: it casts its argument to SettingsEditor, passes it to
 * SettingsEditorActions.apply and returns Unit; the shared INSTANCE is reused.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignalReleaser extends Lambda implements Function1 {
    public static final SignalReleaser INSTANCE = new SignalReleaser();

    public SignalReleaser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsEditorActions.apply((SettingsEditor) obj);
        return Unit.INSTANCE;
    }
}
