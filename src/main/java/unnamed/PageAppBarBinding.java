/*
 * Looks up the app bar's three image views once, when the binding is built, and exposes them for
 * callers to wire up; no variables or observed fields are bound, so every binding callback is a
 * no-op.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/page_app_bar.xml, the event screen's app bar: the drawer button and the account
 * buttons.
 */
public class PageAppBarBinding extends ViewDataBinding {
    /**
     * These final fields are set once in the constructor; findViewById yields null when the
     * inflated layout has no view with that id.
     */
    public final ImageView menuButton;
    public final ImageView accountView;
    public final ImageView accountMenu;

    public PageAppBarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, as nothing in the app bar is driven by data.
        super(bindingComponent, root, 0);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.accountView = root.findViewById(R.id.account_view);
        this.accountMenu = root.findViewById(R.id.account_menu);
        // The plain tag is cleared so setRootTag can store this binding on the root for later
        // lookup.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variables are not supported; false tells the caller nothing was set.
        return false;
    }
}
