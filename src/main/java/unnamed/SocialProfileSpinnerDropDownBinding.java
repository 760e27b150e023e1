/*
 * A data-binding class for the drop-down row of a spinner, holding its one text view. The create
 * method inflates the row layout without attaching it to the parent, so the caller adds the
 * returned root itself.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZTextView;

public abstract class SocialProfileSpinnerDropDownBinding extends ViewDataBinding {
    public final ZTextView textView;

    public SocialProfileSpinnerDropDownBinding(Object obj, View view, ZTextView zTextView) {
        // The 0 passed here is the count of observable fields the binding watches.
        super(obj, view, 0);
        this.textView = zTextView;
    }

    public static SocialProfileSpinnerDropDownBinding create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (SocialProfileSpinnerDropDownBinding) DataBindingUtil.inflate(layoutInflater, R.layout.social_profile_spinner_drop_down, viewGroup, false);
    }
}
