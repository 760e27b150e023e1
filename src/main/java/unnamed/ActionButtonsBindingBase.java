/*
 * Holds the seven text views of a ticket plan row and the click handler that the row's buttons
 * report to. Being abstract, a subclass must pass the views in through the constructor.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.view.ZTextView;

/**
 * The text views of layout/ticket_plan_item.xml and the handler of its clicks.
 */
public abstract class ActionButtonsBindingBase extends ViewDataBinding {
    public final ZTextView actionText;
    public final ZTextView labelOne;
    public final ZTextView labelTwo;
    public final ZTextView primaryText;
    public final ZTextView secondaryText;
    public final ZTextView signOutText;
    public final ZTextView titleText;
    /**
     * The constructor does not set it, so it stays null until a caller assigns a handler.
     */
    public ActionHandler model;

    protected ActionButtonsBindingBase(Object bindingComponent, View root, ZTextView actionText, ZTextView labelOne, ZTextView labelTwo, ZTextView primaryText, ZTextView secondaryText, ZTextView signOutText, ZTextView titleText) {
        // The zero tells ViewDataBinding that this binding observes no fields, so no field change
        // can mark it dirty.
        super(bindingComponent, root, 0);
        this.actionText = actionText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.signOutText = signOutText;
        this.titleText = titleText;
    }
}
