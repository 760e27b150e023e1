/*
 * Handles a click on the date picker's header toggle. It enables confirm only when the selection
 * is complete, flips the toggle, refreshes the toggle's content description and restarts the
 * picker fragment.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerToggleListener2 implements View.OnClickListener {
    public final MaterialDatePicker picker;

    @Override
public final void onClick(View v) {
        MaterialDatePicker picker = this.picker;
        picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
        this.picker.headerToggleButton.toggle();
        MaterialDatePicker togglePicker = this.picker;
        // Runs after toggle() so the description reflects the new mode.
        togglePicker.updateToggleContentDescription(togglePicker.headerToggleButton);
        this.picker.startPickerFragment();
    }

    public DatePickerToggleListener2(MaterialDatePicker mVar) {
        this.picker = mVar;
    }
}
