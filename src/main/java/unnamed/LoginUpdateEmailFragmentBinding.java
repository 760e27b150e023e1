/*
 * Looks up five views of login_update_email_fragment once, when the binding is made: the back
 * text, ticket id text, email input, error text and update button. The calling screen reads and
 * drives these fields directly. No variable or expression is bound, so executeBindings and
 * invalidateAll do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/login_update_email_fragment.xml: the views the code reaches by id.
 */
public class LoginUpdateEmailFragmentBinding extends ViewDataBinding {
    public final TextView backText;
    public final TextView ticketIdText;
    public final EditText emailEditText;
    public final TextView errorText;
    public final Button updateButton;

    public LoginUpdateEmailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup returns null when the layout lacks that id, and that field then stays null
        // for the binding's life.
        backText = root.findViewById(R.id.back_text);
        ticketIdText = root.findViewById(R.id.ticket_id_text);
        emailEditText = root.findViewById(R.id.email_edit_text);
        errorText = root.findViewById(R.id.error_text);
        updateButton = root.findViewById(R.id.update_button);
        // The root's plain tag is cleared first, then setRootTag stores this binding on the root.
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
        // Always false, because nothing is bound that could wait for a refresh.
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
