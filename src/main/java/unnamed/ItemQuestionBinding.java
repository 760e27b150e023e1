/*
 * Binds a question row: the constructor looks up the cancel button, the avatar and the title views
 * by id and keeps them in final fields, then tags the root with the binding; no data is bound, and
 * the update hooks do no work.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/item_question.xml: the views the code reaches by id.
 */
public class ItemQuestionBinding extends ViewDataBinding {
    public final ZTextView cancelButton;
    public final AvatarView profileView;
    public final TextView titleText;

    /**
     * Each lookup's type is inferred from its field, so a view with the id but of a different
     * class fails with ClassCastException here; a missing id leaves the field null.
     */
    public ItemQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.profileView = root.findViewById(R.id.profile_view);
        this.titleText = root.findViewById(R.id.title_text);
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
        return false;
    }
}
