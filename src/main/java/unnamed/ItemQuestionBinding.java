package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;

import com.studymetro.attendee.R;

/**
 * Binding for layout/item_question.xml: the views the code reaches by id.
 */
public class ItemQuestionBinding extends ViewDataBinding {
    public final ZTextView cancelButton;
    public final ZTextView exitButton;
    public final View profileView;
    public final ImageView questionAvatar;
    public final TextView titleText;

    public ItemQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.exitButton = root.findViewById(R.id.exit_button);
        this.profileView = root.findViewById(R.id.profile_view);
        this.questionAvatar = root.findViewById(R.id.question_avatar);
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
