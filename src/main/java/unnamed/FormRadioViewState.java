/*
 * Builds the display state for a radio form field. The label gets a red asterisk when the field
 * has a minimum selection count. The description and error text come with presence flags. An
 * option adapter receives the value pairs, the pair currently selected and the callback for new
 * picks.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import com.zoho.eventz.proto.form.FormField;

import java.util.Iterator;
import java.util.List;

public final class FormRadioViewState {
    public final RadioOptionAdapter options;

    public final CharSequence label;
    public final String description;
    /**
     * Holds the field's error text despite its name, so hasSelectedValue reports whether an error
     * is present.
     */
    public final String selectedValue;

    public final boolean hasLabel;
    public final boolean hasDescription;
    public final boolean hasSelectedValue;

    public FormRadioViewState(FormItemModel.Radio radio, Function1<? super String, Unit> onValueSelected) {
        Intrinsics.checkNotNullParameter(radio, "radio");
        if (radio.field.minSelectionCount != null) {
            // Required fields get a red asterisk after the label.
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            String radioLabel = radio.label;
            if (radioLabel != null) {
                builder.append(radioLabel);
            }
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // For the label "Size", start is 4 and the span covers indices 4 to 6, coloring only "
            // *"; with a null label the text is just " *" and start is 0.
            int start = builder.length();
            builder.append(" *");
            builder.setSpan(span, start, builder.length(), 17);
            this.label = new SpannedString(builder);
        } else {
            this.label = radio.label;
        }
        this.selectedValue = radio.error;
        this.description = radio.description;
        this.hasLabel = this.label != null;
        this.hasSelectedValue = this.selectedValue != null;
        this.hasDescription = this.description != null;
        FormField.SelectField.ValuePairs valuePairs = radio.field.values;
        FormField.SelectField.ValuePair selectedPair = null;
        List valuesList = null;
        if (valuePairs != null) {
            valuesList = valuePairs.values;
        }
        // A field with no value pairs gets an empty list, so the adapter never receives null for
        // the options.
        if (valuesList == null) {
            valuesList = CollectionsKt.emptyList();
        }
        Iterator iterator = valuesList.iterator();
        while (iterator.hasNext()) {
            FormField.SelectField.ValuePair next = (FormField.SelectField.ValuePair) iterator.next();
            // Takes the first pair whose value equals radio.value, comparing null-safely; if none
            // matches, selectedPair stays null when passed to the adapter.
            if (Intrinsics.areEqual(next.value, radio.value)) {
                selectedPair = next;
                break;
            }
        }
        this.options = new RadioOptionAdapter(valuesList, selectedPair, onValueSelected);
    }
}
