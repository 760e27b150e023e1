/*
 * Holds the portal's main screen views and a view model whose search tap is wired in two steps.
 * setViewModel stores the model and its search callback, raises the dirty flag and schedules a
 * rebind; the later executeBindings clears the flag and puts a click listener on the search icon
 * that calls the model's onSearchClicked. hasPendingBindings reports the flag between the two
 * steps.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.zoho.backstage.view.CustomTablayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_portal_main.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivityPortalMainBinding extends ViewDataBinding {
    public final FrameLayout contentRoot;
    public final ImageView ivSearchIcon;
    public final ProgressBar progressBar;
    public final FrameLayout searchBox;
    public final EditText searchInput;
    public final CustomTablayout tabEvents;
    public final Toolbar toolbar;
    public final ViewPager vpEvents;
    /** The layout's model: the search icon's tap goes to it. */
    public PortalMainViewModel viewModel;
    /** The search box state (the layout's searchView variable), taken from the view model. */
    public PortalSearchCallback searchView;
    /** A view model was set and not yet bound (its tap not yet on the search icon). */
    private boolean dirty;

    public ActivityPortalMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contentRoot = root.findViewById(R.id.content_root);
        this.ivSearchIcon = root.findViewById(R.id.iv_search_icon);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.searchBox = root.findViewById(R.id.search_box);
        this.searchInput = root.findViewById(R.id.search_input);
        this.tabEvents = root.findViewById(R.id.tab_events);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.vpEvents = root.findViewById(R.id.vp_events);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(PortalMainViewModel viewModel) {
        this.viewModel = viewModel;
        this.searchView = viewModel == null ? null : viewModel.getSearchCallback();
        dirty = true;
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // the icon's listener changes only after that pass or an explicit executePendingBindings.
        requestRebind();
    }

    public PortalSearchCallback getSearchView() {
        return searchView;
    }

    @Override
    protected void executeBindings() {
        // Reads the field once, so the listener built below calls the model that was set at bind
        // time even if viewModel changes before the next pass.
        PortalMainViewModel model = viewModel;
        dirty = false;
        // A null model sets a null listener, which removes any earlier tap handler from the icon.
        ivSearchIcon.setOnClickListener(model == null ? null : v -> model.onSearchClicked());
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is not checked, so any PortalMainViewModel is taken under any id; a null
        // value fails instanceof and returns false without clearing the current model.
        if (value instanceof PortalMainViewModel) {
            setViewModel((PortalMainViewModel) value);
            return true;
        }
        return false;
    }
}
