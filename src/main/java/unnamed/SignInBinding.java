/*
 * Holds direct references to thirteen views of the sign-in layout, taken from the array that
 * mapBindings fills from the layout's binding tags. It binds no variables and observes nothing, so
 * every refresh hook is empty and setVariable accepts no variable.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.backstage.view.ZTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout/login_id_enter_fragment.xml (the sign-in form), found by their binding tags. Only
 * the views for now: the full binding to LoginViewModel is SignInBindingImpl, which
 * DataBinderMapperImpl builds instead once that view model compiles.
 */
public class SignInBinding extends ViewDataBinding {
    public final TextView backText;
    public final Button continueButton;
    public final ZTextView ticketLoginText;
    public final TextInputLayout emailLayout;
    public final ImageView qrImage;
    public final LinearLayout errorLayout;
    public final Button retryButton;
    public final TextInputEditText emailEditText;
    public final TextView hintView;
    public final TextView eventDescriptionView;
    public final TextView qrCodeView;
    public final TextView loginView;
    public final TextView visitorButton;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 18 slots, but only slots 1 to 8, 10 to 12, 14 and 15 become
        // fields; slots 0, 9, 13, 16 and 17 are found and then dropped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, null));
    }

    /**
     * Private, so the views array always comes from mapBindings over this same root.
     */
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // Each index is the number in a view's binding tag; a view whose type differs from its
        // cast throws ClassCastException here.
        this.backText = (TextView) views[1];
        this.continueButton = (Button) views[11];
        this.ticketLoginText = (ZTextView) views[12];
        this.emailLayout = (TextInputLayout) views[5];
        this.qrImage = (ImageView) views[7];
        this.errorLayout = (LinearLayout) views[8];
        this.retryButton = (Button) views[10];
        this.emailEditText = (TextInputEditText) views[6];
        this.hintView = (TextView) views[4];
        this.eventDescriptionView = (TextView) views[3];
        this.qrCodeView = (TextView) views[15];
        this.loginView = (TextView) views[2];
        this.visitorButton = (TextView) views[14];
        // Stores this binding on the root under R.id.dataBinding so it can be found from the root
        // view later.
        root.setTag(com.studymetro.attendee.R.id.dataBinding, this);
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
     * Always false, in line with the zero observed fields passed to super.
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
