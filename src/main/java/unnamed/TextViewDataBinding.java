/*
 * Abstract data binding for a layout holding one TextView, kept as titleView; the 0 passed up is
 * ViewDataBinding's count of local observable fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewDataBinding extends ViewDataBinding {
    public static final int BINDING_FLAGS = 0;
    public final TextView titleView;

    public TextViewDataBinding(Object databindingComponent, View root, TextView titleView) {
        super(databindingComponent, root, 0);
        this.titleView = titleView;
    }
}
