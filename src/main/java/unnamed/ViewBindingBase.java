/*
 * Holds the views of the drawer header for data binding. A subclass passes each inflated view to
 * the protected constructor, which stores it in a public final field of the same name, so callers
 * reach the views directly without looking them up. The viewModel field is the header state the
 * layout binds to.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

/**
 * The views of layout/drawer_header.xml (the account menu at the top of the drawer) and the event header view model they show.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final AvatarView avatarView;
    public final View separatorView;
    public final View statusBarView;
    public final ZTextView manageBoothText;
    public final ZTextView yourOrdersText;
    public final ZTextView myLeadsText;
    public final ZTextView toggleText;
    public final ZTextView sessionsText;
    public final ZTextView sponsorDetailsText;
    public final ZTextView ticketsText;
    public final ConstraintLayout containerLayout;
    public final ZTextView loginButton;
    public final ZTextView inputText;
    public final ImageView settingsIcon;
    public final ZTextView greetingText;
    public final ZTextView guestNameText;
    /**
     * Not final and not set here, so it stays null until something assigns it.
     */
    public EventHeaderViewModel viewModel;

    /**
     * Protected, so only subclasses create it; the view arguments come in the same order as the
     * fields they fill.
     */
    protected ViewBindingBase(Object bindingComponent,
            View root,
            AvatarView avatarView,
            View separatorView,
            View statusBarView,
            ZTextView manageBoothText,
            ZTextView yourOrdersText,
            ZTextView myLeadsText,
            ZTextView toggleText,
            ZTextView sessionsText,
            ZTextView sponsorDetailsText,
            ZTextView ticketsText,
            ConstraintLayout containerLayout,
            ZTextView loginButton,
            ZTextView inputText,
            ImageView settingsIcon,
            ZTextView greetingText,
            ZTextView guestNameText) {
        // The last argument is the count of observable fields this binding tracks itself; 0 means
        // it tracks none.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.separatorView = separatorView;
        this.statusBarView = statusBarView;
        this.manageBoothText = manageBoothText;
        this.yourOrdersText = yourOrdersText;
        this.myLeadsText = myLeadsText;
        this.toggleText = toggleText;
        this.sessionsText = sessionsText;
        this.sponsorDetailsText = sponsorDetailsText;
        this.ticketsText = ticketsText;
        this.containerLayout = containerLayout;
        this.loginButton = loginButton;
        this.inputText = inputText;
        this.settingsIcon = settingsIcon;
        this.greetingText = greetingText;
        this.guestNameText = guestNameText;
    }
}
