/*
 * Configures a settings editor: stores one of two captured strings as the selected value, marks
 * the field key as updated, and sets a click action that wraps the callback in a ChannelHolder.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetProfileFieldLambda extends Lambda implements Function1 {
    public final boolean useFirstValue;
    public final String firstValue;
    public final String secondValue;
    public final String fieldKey;
    public final Callback<Unit> callback;

    public SetProfileFieldLambda(boolean useFirst, String firstValue, String secondValue, String fieldKey, Callback<Unit> callback) {
        super(1);
        this.useFirstValue  = useFirst;
        this.firstValue     = firstValue;
        this.secondValue    = secondValue;
        this.fieldKey       = fieldKey;
        this.callback       = callback;
    }

    @Override
    public final Object invoke(Object object) {
        SettingsEditor editor = (SettingsEditor)object;

        // The choice is fixed at construction, so every invocation stores the same string.
        final String valueToSave = useFirstValue ? firstValue : secondValue;
        editor.set(SettingsProperties.selectedValue, valueToSave);
        ProfileSettingsKt.setProfileFieldsUpdated(editor, fieldKey);

        final ChannelHolder holder = new ChannelHolder(callback);
        // Each invocation creates a new ChannelHolder and a LabeledAction with a null label.
        editor.set(SettingsKeys.clickAction, new LabeledAction(null, holder));

        return Unit.INSTANCE;
    }
}
