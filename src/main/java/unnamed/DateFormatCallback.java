/*
 * Callback that takes a picked date as an epoch number. It formats the date with the field's
 * pattern through the shared DateFormatHolder formatter and stores the result in the model's
 * observable text. It then passes the same epoch to the model's onDateSelected.
 */
package unnamed;

import android.util.Log;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DateFormatCallback extends Lambda implements Function1 {
    public final DateFieldViewModel model;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number. Any other type throws ClassCastException before anything
        // runs.
        long epoch = ((Number) obj).longValue();
        DateFieldViewModel model = this.model;

        String localPattern = model.field.proto.format;
        if (localPattern == null) {
            // This fallback pattern is used only when the field's proto gives no format.
            localPattern = "MMM DD, YYYY";
        }
        // If the formatter throws, the error is logged and the text keeps its value, but
        // onDateSelected still runs.
        try {
            ObservableField<String> text = model.text;
            DateFormatHolder holder = DateFormatHolder.instance;
            Function2 formatter;
            String formatted;
            // With no holder instance or no formatter, formatted stays null, so the text is set to
            // null.
            if (holder != null && (formatter = holder.dateFormatter) != null) {
                formatted = (String) formatter.invoke(localPattern, epoch);
            } else {
                formatted = null;
            }
            text.set(formatted);
        } catch (Exception e) {
            Log.e("DateFormatCallback", "Failed to format picked date", e);
        }
        // Runs after the try block, so the selection is reported even when formatting failed.
        model.onDateSelected.invoke(epoch);
        return Unit.INSTANCE;
    }

    public DateFormatCallback(DateFieldViewModel model) {
        super(1);
        this.model = model;
    }
}
