/*
 * Data-binding base class that keeps a flexbox container and a status text view handed in by a
 * concrete binding; the constructor passes the component and root view up with no observed fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.backstage.view.ZTextView;

public abstract class FlexboxStatusBinding extends ViewDataBinding {
    public final FlexboxLayout flexLayout;
    public final ZTextView statusText;

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public FlexboxStatusBinding(final Object o, final View view, final FlexboxLayout flexLayout, final ZTextView statusText) {
        super(o, view, 0);
        this.flexLayout = flexLayout;
        this.statusText = statusText;
    }
}
