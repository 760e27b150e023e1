/*
 * Stores each valid date the text field parses into the shared DateSelection, clears its error and
 * passes the new selection to the callback.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public final class DatePickerChangeListener extends com.google.android.material.datepicker.DateFormatTextWatcher {
    public final SelectionCallback callback;
    public final DateSelection state;
    public final TextInputLayout layout;

    public DatePickerChangeListener(DateSelection state, String formatHint, DateFormat format, TextInputLayout layout,
                                    com.google.android.material.datepicker.CalendarConstraints constraints,
                                    SelectionCallback callback, TextInputLayout supportLayout) {
        super(formatHint, format, layout, constraints);
        this.state  = state;
        this.callback   = callback;
        this.layout     = supportLayout;
    }

    @Override
    public final void onValidDate(Long date) {
        // A null date clears the selection instead of being unboxed, which would throw.
        if (date == null) {
            this.state.selectedDay = null;
        } else {
            this.state.selectedDay = date.longValue();
        }

        // The error is reset on every valid parse, whether null or not, before the callback fires.
        this.state.error = null;

        this.callback.onChanged(state.selectedDay);
    }
}
