/*
 * Abstract data-binding base for a session join view. The constructor keeps the title and status
 * text views and six icon views as final fields, and model holds the bound StatusItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZTextView;

public abstract class SessionJoinBinding extends ViewDataBinding {
    public StatusItem model;
    public final ZTextView titleView;
    public final ImageView micIcon;
    public final ImageView cameraIcon;
    public final ImageView handIcon;
    public final ImageView pinIcon;
    public final ImageView shareIcon;
    public final ImageView moreIcon;
    public final ZTextView statusView;

    public SessionJoinBinding(final Object bindingComponent, final View view, final ZTextView titleView, final ImageView micIcon, final ImageView cameraIcon, final ImageView handIcon, final ImageView pinIcon, final ImageView shareIcon, final ImageView moreIcon, final ZTextView statusView) {
        // The 0 tells ViewDataBinding this binding observes no local fields.
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.micIcon = micIcon;
        this.cameraIcon = cameraIcon;
        this.handIcon = handIcon;
        this.pinIcon = pinIcon;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.statusView = statusView;
    }
}
