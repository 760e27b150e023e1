package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout/drawer_header.xml (the drawer's account header), found by their binding tags, and
 * the header's view model. The binding of the view model's values to the views is AccountMenuBindingImpl,
 * which DataBinderMapperImpl builds for the layout.
 */
public class AccountMenuBinding extends ViewDataBinding {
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
    /** The header's view model (an EventHeaderViewModel), or null before the screen sets one. */
    public ViewHolderBase viewModel;

    public AccountMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, null));
    }

    protected AccountMenuBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 16 observed fields: the slots AccountMenuBindingImpl registers the view model's values in.
        super(bindingComponent, root, 16);
        this.avatarView = (AvatarView) views[2];
        this.separatorView = (View) views[8];
        this.statusBarView = (View) views[1];
        this.manageBoothText = (ZTextView) views[11];
        this.yourOrdersText = (ZTextView) views[10];
        this.myLeadsText = (ZTextView) views[12];
        this.toggleText = (ZTextView) views[13];
        this.sessionsText = (ZTextView) views[15];
        this.sponsorDetailsText = (ZTextView) views[14];
        this.ticketsText = (ZTextView) views[9];
        this.containerLayout = (ConstraintLayout) views[0];
        this.loginButton = (ZTextView) views[6];
        this.inputText = (ZTextView) views[5];
        this.settingsIcon = (ImageView) views[3];
        this.greetingText = (ZTextView) views[7];
        this.guestNameText = (ZTextView) views[4];
        root.setTag(com.studymetro.attendee.R.id.dataBinding, this);
    }

    public ViewHolderBase getViewModel() {
        return viewModel;
    }

    /**
     * Shows [viewModel] in the header and starts its observers; the one shown before is released. The
     * screen calls this whenever it (re)builds the header.
     */
    public void setViewModel(ViewHolderBase viewModel) {
        if (this.viewModel != null) {
            this.viewModel.release();
        }
        setVariable(0, viewModel);
        if (viewModel != null) {
            viewModel.setupObservers();
        }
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
        this.viewModel = (ViewHolderBase) value;
        return true;
    }
}
