/*
 * Looks up the app bar, list and toolbar once, at construction, and wires a click listener onto
 * the app bar on request. No binding expressions run, so these views change only through direct
 * calls.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_account_settings.xml: the views the code reaches by id and the variables it sets.
 */
public class ActivityAccountSettingsBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Kept as given so it can be read back. The setter also casts it to a view click listener.
     */
    public Object clickListener;

    public ActivityAccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.toolbar = root.findViewById(R.id.toolbar);
        // Clears the layout's plain tag, then registers this binding on the root so that
        // DataBindingUtil.getBinding can find it later.
        root.setTag(null);
        setRootTag(root);
    }

    /** The listener for the profile header (the app bar): tapping it opens the profile edit. */
    public void setClickListener(Object clickListener) {
        this.clickListener = clickListener;
        // A value that is not a View.OnClickListener throws ClassCastException here, after the
        // field has already been updated.
        appBarLayout.setOnClickListener((View.OnClickListener) clickListener);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, since no state is bound, so executePendingBindings never finds work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts no variable id, so the click listener can only be set through setClickListener.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
