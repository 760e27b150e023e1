package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/nav_list_item.xml: one row of the drawer's page list, for a NavLinkViewModel, with the
 * list of the link's sub links.
 */
public class NavListItemBinding extends ViewDataBinding {
    public final TextView navLabel;
    public final RecyclerView subLinkList;
    /** The row's view model (a NavLinkViewModel). */
    public ViewHolderBase viewModel;

    public NavListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        this.navLabel = root.findViewById(R.id.nav_label);
        this.subLinkList = root.findViewById(R.id.sub_link_list);
        this.subLinkList.setLayoutManager(new LinearLayoutManager(root.getContext()));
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
