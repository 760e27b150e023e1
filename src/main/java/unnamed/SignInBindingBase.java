/*
 * Holds the sign-in screen's views as final fields, plus the LoginViewModel they display, for a
 * data-binding subclass to fill in. SignInBindingImpl casts each view from its layout slot and
 * passes it to the constructor. It later sets viewModel and pushes that model's values into these
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.backstage.view.ZTextView;

/**
 * The views of layout/login_id_enter_fragment.xml and the sign-in view model they show.
 */
public abstract class SignInBindingBase extends ViewDataBinding {
    public final TextView backText;
    public final Button continueButton;
    public final ZTextView ticketLoginText;
    public final TextInputLayout emailLayout;
    public final ImageView qrImage;
    public final LinearLayout errorLayout;
    public final Button retryButton;
    /**
     * Edits typed here are copied back into viewModel.emailInput by the subclass's text watcher.
     */
    public final TextInputEditText emailEditText;
    public final TextView hintView;
    public final TextView eventDescriptionView;
    public final TextView qrCodeView;
    public final TextView loginView;
    public final TextView visitorButton;
    /**
     * This is null until setVariable in the subclass assigns it. Each binding and click path
     * copies it to a local, then skips its work or falls back to defaults when it is null.
     */
    public LoginViewModel viewModel;

    /**
     * The arguments are positional, so a subclass must pass each view in this order. The base
     * class only stores them.
     */
    protected SignInBindingBase(Object bindingComponent,
            View root,
            TextView backText,
            Button continueButton,
            ZTextView ticketLoginText,
            TextInputLayout emailLayout,
            ImageView qrImage,
            LinearLayout errorLayout,
            Button retryButton,
            TextInputEditText emailEditText,
            TextView hintView,
            TextView eventDescriptionView,
            TextView qrCodeView,
            TextView loginView,
            TextView visitorButton) {
        // Twelve observed fields: the view model (11) and its eleven observable values (0 to 10).
        super(bindingComponent, root, 12);
        this.backText = backText;
        this.continueButton = continueButton;
        this.ticketLoginText = ticketLoginText;
        this.emailLayout = emailLayout;
        this.qrImage = qrImage;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
        this.emailEditText = emailEditText;
        this.hintView = hintView;
        this.eventDescriptionView = eventDescriptionView;
        this.qrCodeView = qrCodeView;
        this.loginView = loginView;
        this.visitorButton = visitorButton;
    }
}
