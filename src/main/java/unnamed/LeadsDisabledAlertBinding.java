/*
 * Holds the four views of the leads-disabled alert: the close icon, title, description and okay
 * button, each found by id once in the constructor. The layout has no variables and watches no
 * observable fields, so every binding hook is empty and never reports pending bindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/leads_disabled_alert.xml: the views the code reaches by id.
 */
public class LeadsDisabledAlertBinding extends ViewDataBinding {
    public final ImageView closeIv;
    public final TextView descriptionTv;
    public final ZTextView leadsDisabledAlertOkayBtn;
    public final TextView titleTv;

    public LeadsDisabledAlertBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, which is why onFieldChange below has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.closeIv = root.findViewById(R.id.close_iv);
        this.descriptionTv = root.findViewById(R.id.description_tv);
        this.leadsDisabledAlertOkayBtn = root.findViewById(R.id.leads_disabled_alert_okay_btn);
        this.titleTv = root.findViewById(R.id.title_tv);
        // The root's tag is cleared and then set to this binding, so the view can be mapped back
        // to it.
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
        // No variable is accepted; false tells the caller that the id is unknown to this layout.
        return false;
    }
}
