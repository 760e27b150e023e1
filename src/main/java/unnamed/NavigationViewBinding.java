package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zoho.backstage.view.ZRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/navigation_view.xml, the lower part of the event screen's drawer: the list of the
 * site's pages and the time-zone and language rows, for the drawer's view model (an EventHeaderViewModel).
 */
public class NavigationViewBinding extends ViewDataBinding {
    public final ZRecyclerView recyclerView;
    public final TextView timeZoneView;
    public final TextView languageView;
    /** The drawer's view model (an EventHeaderViewModel), or null before the screen sets one. */
    public ViewHolderBase viewModel;

    public NavigationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.timeZoneView = root.findViewById(R.id.time_zone_view);
        this.languageView = root.findViewById(R.id.language_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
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
