/*
 * Builds the display state of a form text field from its model and proto, all in the constructor.
 * It sets a label that gets a red " *" when any validation is mandatory, the description, helper
 * and error texts with their presence flags, a maximum length and an Android keyboard input type.
 * textState is the only mutable part: it starts with the field's value and has a
 * TextChangeCallback holding onTextChanged attached.
 */
package unnamed;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

import com.zoho.eventz.proto.form.FormField;
import com.zoho.eventz.proto.form.Validation;

import java.util.Iterator;
import java.util.List;

public final class TextFieldState {
    public final CharSequence label;
    public final String description;
    public final String helperText;
    public final String errorText;
    /**
     * Integer.MAX_VALUE when no validation gives a length.
     */
    public final int maxLength;
    public final int keyboardType;
    public final boolean hasLabel;
    public final boolean hasError;
    public final boolean hasHelper;
    public final ObservableField<String> textState;
    public final Function0<Unit> onDoneClick;
    /**
     * Taken directly from the proto and may be null, which both scans below treat as an empty
     * list.
     */
    public final List<Validation> validations;

    public TextFieldState(FormItemModel.Text field, Function0<Unit> done, Function1<? super String, Unit> onTextChanged) {
        Integer maxLen;
        boolean hasFlag;
        Iterator<Validation> it;
        String labelText;
        CharSequence displayLabel;
        Intrinsics.checkNotNullParameter(field, "textField");
        Intrinsics.checkNotNullParameter(done, "onDoneClickCallback");
        this.onDoneClick = done;
        FormField.TextField raw = field.proto;
        this.validations = raw.validations;
        boolean isMandatory = false;
        List<Validation> entries = this.validations;
        // Stops at the first validation whose mandatory is exactly true. A null mandatory counts
        // as not mandatory.
        if (entries != null && !entries.isEmpty()) {
            it = entries.iterator();
            while (it.hasNext()) {
                Validation next = it.next();
                if (Intrinsics.areEqual(next.mandatory, true)) {
                    isMandatory = true;
                    break;
                }
            }
        }

        if (isMandatory) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            labelText = field.label;
            // A null label still produces a label of just " *", so hasLabel is true for every
            // mandatory field.
            if (labelText != null) {
                builder.append(labelText);
            }
            // -65536 is Color.RED.
            ForegroundColorSpan span = new ForegroundColorSpan(-65536);
            int start = builder.length();
            builder.append(" *");
            // 17 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers only the two appended
            // characters.
            builder.setSpan(span, start, builder.length(), 17);
            displayLabel = new SpannedString(builder);
        } else {
            displayLabel = field.label;
        }
        this.label = displayLabel;
        this.description = field.description;
        this.errorText = field.error;
        this.helperText = field.helper;
        maxLen = null;
        // The first validation with a non-null length sets the limit, and any later lengths are
        // ignored.
        if (this.validations != null) {
            Validation withLength = null;
            it = this.validations.iterator();
            while (it.hasNext()) {
                Validation candidate = it.next();
                if (candidate.length != null) {
                    withLength = candidate;
                    break;
                }
            }
            if (withLength != null) {
                maxLen = withLength.length;
            }
        }
        if (maxLen == null) {
            maxLen = Integer.MAX_VALUE;
        }
        this.maxLength = maxLen;
        // These flags are plain null checks, so an empty string still counts as present.
        if (this.label != null) {
            hasFlag = true;
        } else {
            hasFlag = false;
        }
        this.hasLabel = hasFlag;
        if (this.errorText != null) {
            hasFlag = true;
        } else {
            hasFlag = false;
        }
        this.hasError = hasFlag;
        if (this.helperText != null) {
            hasFlag = true;
        } else {
            hasFlag = false;
        }
        this.hasHelper = hasFlag;
        FormField.TextField.TextType rawType = raw.type;
        int inputType;
        // Intermediate codes are -1 for no type, 1 to 4 for TEXT, EMAIL, URL and TEL, and 0 for
        // any other enum constant.
        if (rawType == null) {
            inputType = -1;
        } else {
            switch (rawType) {
                case TEXT:
                    inputType = 1;
                    break;
                case EMAIL:
                    inputType = 2;
                    break;
                case URL:
                    inputType = 3;
                    break;
                case TEL:
                    inputType = 4;
                    break;
                default:
                    inputType = 0;
            }
        }

        // Android input types: text, email address, URI, phone
        int resolvedType;
        // A missing type falls back to text. For example, EMAIL gives code 2, which resolves to
        // 32.
        if (inputType == -1 || inputType == 1) {
            resolvedType = 1;
        } else if (inputType == 2) {
            resolvedType = 32;
        } else if (inputType == 3) {
            resolvedType = 16;
        } else if (inputType == 4) {
            resolvedType = 3;
        } else {
            // Reached for an enum constant outside the four handled ones, code 0, so the
            // constructor throws NoWhenBranchMatchedException.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        this.keyboardType = resolvedType;
        // Starts with the field's current value, which may be null.
        this.textState = new ObservableField<String>(field.value);
        this.textState.addOnPropertyChangedCallback(new TextChangeCallback(onTextChanged, this.textState));
    }
}
