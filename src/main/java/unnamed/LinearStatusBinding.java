/*
 * Data-binding base class holding a linear root layout and a status text view supplied by a
 * concrete binding; it registers no observed fields, and defaultId is fixed at zero.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZTextView;

public abstract class LinearStatusBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final ZTextView statusText;

    public static final int defaultId;

    public LinearStatusBinding(Object bindingComponent, View root, LinearLayout rootLayout, ZTextView statusText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

    static  {
        defaultId = 0;
    }
}
