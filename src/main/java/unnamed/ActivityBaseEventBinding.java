/*
 * Resolves the three frame views by id during construction and does no binding work afterwards.
 * Callers place content into baseContainer and show or hide the progress bar and scan icon
 * themselves.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZProgressBar;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_base_event.xml, the event screen's frame: the container its content
 * goes into, the progress bar and the lead-scan button.
 */
public class ActivityBaseEventBinding extends ViewDataBinding {
    public final FrameLayout baseContainer;
    public final ZProgressBar baseProgressBar;
    /**
     * Null if the layout in use has no scan_iv, because findViewById returns null for a missing
     * id.
     */
    public final ImageView scanIv;

    public ActivityBaseEventBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing in this binding reacts to data changes.
        super(bindingComponent, root, 0);
        this.baseContainer = root.findViewById(R.id.base_container);
        this.baseProgressBar = root.findViewById(R.id.base_progress_bar);
        this.scanIv = root.findViewById(R.id.scan_iv);
        // Clears the plain tag and then stores this binding on the root, where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * No bound state, so there is never anything pending.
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
     * Refuses every variable id, since the frame has none.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
