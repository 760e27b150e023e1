/*
 * Holds the three views of the language chooser dialog (the language list, Cancel and OK), each
 * found by id once in the constructor. The layout has no variables and watches no observable
 * fields, so every binding hook is empty and none ever reports pending work.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/language_chooser_dialog.xml: the list of the site's languages and the dialog's
 * buttons.
 */
public class LanguageChooserDialogBinding extends ViewDataBinding {
    public final RecyclerView languageList;
    public final Button cancelButton;
    public final Button okButton;

    public LanguageChooserDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields the binding registers; with none, onFieldChange
        // is never given anything to handle.
        super(bindingComponent, root, 0);
        this.languageList = root.findViewById(R.id.language_list);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.okButton = root.findViewById(R.id.ok_button);
        // The root's tag is cleared and then set to this binding, so the view can later be mapped
        // back to its binding.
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
        // False tells the caller that this layout declares no variable with that id.
        return false;
    }
}
