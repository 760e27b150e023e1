/*
 * Holds the slot time picker layout's time picker, which a subclass finds and passes to the
 * constructor; the zero passed up means no field is observed.
 */
package unnamed;

import android.view.View;
import android.widget.TimePicker;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout/slot_time_picker.xml: its time picker.
 */
public abstract class SlotTimePickerBindingBase extends ViewDataBinding {
    public final TimePicker slotTimePickerTp;

    protected SlotTimePickerBindingBase(Object bindingComponent, View root, TimePicker slotTimePickerTp) {
        super(bindingComponent, root, 0);
        this.slotTimePickerTp = slotTimePickerTp;
    }
}
