package unnamed;

import com.zoho.eventz.proto.form.FormField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One option row of a radio field: the option, whether it is the chosen one and what a tap does.
 */
public final class RadioOptionItem {
    public final FormField.SelectField.ValuePair option;
    public final boolean selected;
    public final Function0<Unit> onClick;

    public RadioOptionItem(FormField.SelectField.ValuePair option, boolean selected, Function0<Unit> onClick) {
        this.option = option;
        this.selected = selected;
        this.onClick = onClick;
    }

    /** The option's text in the user's language, or its value when it has no text. */
    public String getText() {
        String text = option.text != null ? (String) LocaleValueParser.INSTANCE.invoke(option.text.localeValues) : null;
        return text != null ? text : option.value;
    }
}
