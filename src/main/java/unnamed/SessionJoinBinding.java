package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZTextView;

/**
 * View references are fixed at construction, while model is assigned later and can be null until
 * then.
 */
public abstract class SessionJoinBinding extends ViewDataBinding {
    public SessionJoinItem model;
    public final ZTextView firstTextView;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final ImageView fourthImageView;
    public final ImageView fifthImageView;
    public final ImageView sixthImageView;
    public final ZTextView secondTextView;

    public SessionJoinBinding(final Object bindingComponent, final View view, final ZTextView firstTextView, final ImageView firstImageView, final ImageView secondImageView, final ImageView thirdImageView, final ImageView fourthImageView, final ImageView fifthImageView, final ImageView sixthImageView, final ZTextView secondTextView) {
        // The third argument is the number of observed local fields, zero here, so no field change
        // triggers a rebind by itself.
        super(bindingComponent, view, 0);
        this.firstTextView = firstTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.sixthImageView = sixthImageView;
        this.secondTextView = secondTextView;
    }
}
