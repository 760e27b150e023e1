/*
 * Model for one option of a select form field: a display label plus an observable selected flag.
 * The label is parsed from the option's localized values. The flag starts at the given selection
 * and reports later changes through onSelectionChanged.
 */
package unnamed;

import com.zoho.backstage.activity.LocaleValueParser;
import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.eventz.proto.community.LocaleValue;
import com.zoho.eventz.proto.community.LocalizedString;
import com.zoho.eventz.proto.form.FormField;

import java.util.List;

public final class SelectValueItem {
    public final String label;
    public final ObservableBoolean state;

    public SelectValueItem(FormField.SelectField.ValuePair selectFieldValuePair, boolean selected,
            Function1<? super Boolean, Unit> onSelectionChanged) {
        Intrinsics.checkNotNullParameter(selectFieldValuePair, "valuePair");
        LocalizedString localizedString = selectFieldValuePair.text;
        List<LocaleValue> localeValues;
        String text;
        // A missing text or a missing locale list leaves the label null instead of failing; a null
        // valuePair throws at the check above.
        if (localizedString != null && (localeValues = localizedString.localeValues) != null) {
            text = (String) LocaleValueParser.INSTANCE.invoke(localeValues);
        } else {
            text = null;
        }
        this.label = text;
        this.state = new ObservableBoolean(selected);
        // The callback is added after the initial value is set, so the starting selection does not
        // trigger it.
        this.state.addOnPropertyChangedCallback(new SelectionChangedCallback(onSelectionChanged, this.state));
    }
}
