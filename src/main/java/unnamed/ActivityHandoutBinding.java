/*
 * Holds the handout screen's back control, handouts layout and placeholder image, each found once
 * by id on the inflated root, and offers two inflate shortcuts through DataBindingUtil. The
 * binding has no variables and no observed fields, so nothing is bound into these views after
 * construction and the screen's code drives them itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_handout.xml: the views the code reaches by id.
 */
public class ActivityHandoutBinding extends ViewDataBinding {
    public final View back;
    public final View handoutsLayout;
    public final PlaceholderImageView placeholder;

    public ActivityHandoutBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of observed fields, so the base class never has a field change
        // to pass to onFieldChange.
        super(bindingComponent, root, 0);
        // findViewById casts to each field's type, so a layout view of another class at that id
        // throws ClassCastException here, and a missing id leaves the field null.
        this.back = root.findViewById(R.id.back);
        this.handoutsLayout = root.findViewById(R.id.handouts_layout);
        this.placeholder = root.findViewById(R.id.placeholder);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * With attachToParent true the new root is added to parent at once; a non-null parent also
     * supplies the root's layout params.
     */
    public static ActivityHandoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_handout, parent, attachToParent);
    }

    public static ActivityHandoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_handout, null, false);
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
        return false;
    }
}
