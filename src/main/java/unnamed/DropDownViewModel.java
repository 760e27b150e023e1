package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import com.zoho.eventz.proto.form.FormField;

import java.util.ArrayList;
import java.util.List;

/**
 * The row state of a single-choice drop-down: its model, its options' texts and values and where the chosen value goes.
 */
public final class DropDownViewModel {
    public final FormItemModel.DropDown model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super String, Unit> onValueChanged;
    /** The options' localized texts, in the field's order. */
    public final List<String> optionTexts = new ArrayList<>();
    /** The options' values, index for index with optionTexts. */
    public final List<String> optionValues = new ArrayList<>();

    public DropDownViewModel(Context context, FormItemModel.DropDown model, Function1<? super String, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
        if (model.proto.values != null) {
            for (FormField.SelectField.ValuePair pair : model.proto.values.values) {
                String text = pair.text != null ? (String) LocaleValueParser.INSTANCE.invoke(pair.text.localeValues) : null;
                optionTexts.add(text != null ? text : pair.value);
                optionValues.add(pair.value);
            }
        }
    }
}
