/*
 * Data binding for a settings footer layout with a toolbar and terms of service, privacy policy
 * and login rows, each with an icon, text and divider. mapBindings fills a 14-slot array from the
 * view tree. The private constructor casts the slots, clears the root tag, registers itself on the
 * view and schedules a bind. No expressions are bound, so executing bindings only clears the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

public final class SettingsFooterBinding extends BaseSettingsFooterBinding {
    /**
     * Gives slots 1 to 13 to view ids; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.terms_of_service, 2);
        sViewsWithIds.put(R.id.terms_of_service_icon, 3);
        sViewsWithIds.put(R.id.terms_of_service_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.privacy_policy, 6);
        sViewsWithIds.put(R.id.privacy_policy_icon, 7);
        sViewsWithIds.put(R.id.privacy_policy_text, 8);
        sViewsWithIds.put(R.id.privacy_policy_divider, 9);
        sViewsWithIds.put(R.id.login_item, 10);
        sViewsWithIds.put(R.id.login_item_icon, 11);
        sViewsWithIds.put(R.id.login_item_text, 12);
        sViewsWithIds.put(R.id.login_item_divider, 13);
    }

    public SettingsFooterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private SettingsFooterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Each cast checks a slot's type against the layout, so a view of another class in that
        // slot throws ClassCastException here.
        View view2 = (View) bindings[5];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
        View view3 = (View) bindings[13];
        ImageView imageView = (ImageView) bindings[11];
        TextView textView = (TextView) bindings[12];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[6];
        View view4 = (View) bindings[9];
        ImageView imageView2 = (ImageView) bindings[7];
        TextView textView2 = (TextView) bindings[8];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[2];
        ImageView imageView3 = (ImageView) bindings[3];
        TextView textView3 = (TextView) bindings[4];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding ties the view to this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the dirty flags to 1, then asks the base class to rebind. The lock keeps this write
     * from racing with executeBindings() clearing the flags.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns true for every variable id and keeps nothing.
     */
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    protected void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings() report false until the next
        // invalidateAll().
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
