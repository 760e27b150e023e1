/*
 * Gives code the list of the exhibitor layout and its empty-state text, both found once in the
 * constructor. No expressions are bound, so the hooks are empty and callers fill and show these
 * views directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_exhibitor.xml: the views the code reaches by id.
 */
public class FragmentExhibitorBinding extends ViewDataBinding {
    public final TextView fragmentExhibitorEmptyTv;
    public final RecyclerView fragmentExhibitorRv;
    public FragmentExhibitorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Like the list, this field is null when the layout lacks the id, because findViewById
        // returns null for ids not under root.
        this.fragmentExhibitorEmptyTv = root.findViewById(R.id.fragment_exhibitor_empty_tv);
        this.fragmentExhibitorRv = root.findViewById(R.id.fragment_exhibitor_rv);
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

    /**
     * Nothing is observed, so a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
