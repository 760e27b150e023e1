/*
 * Click listener on a date picker fragment. Each click reads the fragment's t0 and calls X0 with
 * the other of the values 1 and 2: a t0 of 2 gives X0(1) and a t0 of 1 gives X0(2). Any other t0
 * leaves the fragment untouched.
 */
package unnamed;

import android.view.View;

public final class DatePickerToggleListener implements View.OnClickListener {
    public final com.google.android.material.datepicker.d datePickerFragment;

    public DatePickerToggleListener(com.google.android.material.datepicker.d datePickerFragment) {
        this.datePickerFragment = datePickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.google.android.material.datepicker.d datePickerFragment = this.datePickerFragment;
        int i = datePickerFragment.t0;
        if (i == 2) {
            datePickerFragment.X0(1);
        } else if (i == 1) {
            datePickerFragment.X0(2);
        }
    }
}
