/*
 * Abstract data binding for a spinner item holding one text view; inflate creates it from its
 * layout resource.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.view.ZTextView;

public abstract class SpinnerItemBinding extends ViewDataBinding {
    public final ZTextView text;

    public SpinnerItemBinding(Object bindingComponent, View view, ZTextView textView) {
        super(bindingComponent, view, 0);
this.text = textView;
    }

    public static SpinnerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false returns the binding without attaching its root to the given parent,
        // leaving attachment to the caller.
        return (SpinnerItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.social_profile_spinner_selected_item, viewGroup, false);
    }
}
