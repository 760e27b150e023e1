/*
 * Binds the two ZTextView entries of the more layout, attendees and handouts, found once in the
 * constructor, plus one inflate helper that takes a parent. With no variables or observed fields,
 * the binding hooks do nothing and callers configure the two entries directly.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_more.xml: the views the code reaches by id.
 */
public class FragmentMoreBinding extends ViewDataBinding {
    public final ZTextView fragmentMoreAttendeesTv;
    public final ZTextView fragmentMoreHandoutsTv;

    public FragmentMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.fragmentMoreAttendeesTv = root.findViewById(R.id.fragment_more_attendees_tv);
        this.fragmentMoreHandoutsTv = root.findViewById(R.id.fragment_more_handouts_tv);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * This is the only inflate overload here; pass null with false to inflate without attaching to
     * a parent.
     */
    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_more, parent, attachToParent);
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
     * No fields are observed, so no change ever triggers a rebind.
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
