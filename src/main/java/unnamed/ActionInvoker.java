/*
 * Wraps a SettingValue as a one-argument Kotlin function that applies the stored value to a
 * SettingsEditor and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function1 {
    public final SettingValue source;

    public ActionInvoker(SettingValue value) {
        super(1);
        this.source = value;
    }

    @Override
    public final Object invoke(Object editor) {
        // The argument must be a SettingsEditor, or the cast throws ClassCastException.
        ProfileSettingsKt.applySettings((SettingsEditor) editor, source.value);
        return Unit.INSTANCE;
    }
}
