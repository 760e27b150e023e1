package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/item_sub_nav_list.xml: one sub link under a row of the drawer's page list, for a
 * NavLinkViewModel.
 */
public class ItemSubNavListBinding extends ViewDataBinding {
    public final TextView navLabel;
    /** The row's view model (a NavLinkViewModel). */
    public ViewHolderBase viewModel;

    public ItemSubNavListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        this.navLabel = root.findViewById(R.id.nav_label);
        root.setTag(null);
        setRootTag(root);
    }

    public ViewHolderBase getViewModel() {
        return viewModel;
    }

    /** Sets the view model the rows are built for; the one set before is released. */
    public void setViewModel(ViewHolderBase viewModel) {
        if (this.viewModel != null && this.viewModel != viewModel) {
            this.viewModel.release();
        }
        setVariable(0, viewModel);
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
        this.viewModel = (ViewHolderBase) value;
        requestRebind();
        return true;
    }
}
