/*
 * Binds a card of text views, two plain views and an action view to an ActionHandler model.
 * Setting the model or invalidating everything sets bits in dirtyFlags and requests a rebind.
 * executeBindings then clears the texts on any pending bit, but applies colours, click listeners
 * and enabled states only on bit 0x2. Both click listeners route back through onClick to the
 * current model's handleClick. Every shown method reads and writes dirtyFlags under the binding's
 * own lock.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.backstage.view.ZTextView;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ActionButtonsBinding extends ActionButtonsBindingBase implements ClickListenerFactory.ClickCallback {
    public final View actionView;
    public final View firstView;
    public final ClickListenerFactory primaryClickListener;
    public final ClickListenerFactory secondaryClickListener;
    public final View secondView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass;
     * invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear happen in one locked step, so a setVariable that arrives mid-pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // Runs when bit 0x1 (model set) or 0x2 (full invalidate) is pending. For example, after
        // only setVariable the snapshot is 1: 1 & 3 = 1 runs this block, while 1 & 2 = 0 skips the
        // styling below.
        if ((dirty & 3L) != 0) {
            TextViewBindingAdapter.setText(titleText, null);
            // The layout binds no click action to actionText here (the action is null).
            TextViewBindingAdapter.setText(actionText, null);
            TextViewBindingAdapter.setText(labelOne, null);
            TextViewBindingAdapter.setText(labelTwo, null);
            TextViewBindingAdapter.setText(signOutText, null);
            signOutText.setVisibility(BindingAdapters.toVisibility(false));
            TextViewBindingAdapter.setText(primaryText, null);
            TextViewBindingAdapter.setText(secondaryText, null);
        }
        // Styling and listener wiring run only on a full invalidate, which the constructor
        // triggers once, so they are not redone on each model change.
        if ((dirty & 2L) != 0) {
            float f = 0.0f;
            ColorResources.setColor(titleText, "primaryColor", f, null);
            actionText.setOnClickListener(primaryClickListener);
            actionText.setEnabled(false);
            float f2 = 0.87f;
            ColorResources.setColor(labelOne, "secondaryTextColor", f2, null);
            ColorResources.setColor(labelTwo, "secondaryTextColor", f2, null);
            // firstView and secondView keep the layout's own colours (ColorResources has no
            // reset to apply to them).
            View actionView2 = actionView;
            Lazy colorLazy;
            int colorData;

            Intrinsics.checkNotNullParameter(actionView2, "view");
            // The lazy defers the colour lookup and caches it, so the lookup runs at most once per
            // pass and only when a branch below reads it.
            colorLazy = LazyKt.lazy(() -> ColorResources.getColor("primaryColor"));
            // This check is separate from the if/else below, so a ProgressBar gets the drawable
            // colour filter and then, not being a FloatingActionButton, the view background tint
            // as well.
            if (actionView2 instanceof ProgressBar) {
                colorData = (Integer) colorLazy.getValue();
                ((ProgressBar) actionView2).getIndeterminateDrawable().setColorFilter(colorData, PorterDuff.Mode.SRC_ATOP);
            }
            if (actionView2 instanceof FloatingActionButton) {
                colorData = (Integer) colorLazy.getValue();
                ((FloatingActionButton) actionView2).setBackgroundTintList(ColorStateList.valueOf(colorData));
            } else {
                colorData = (Integer) colorLazy.getValue();
                ColorStateList colorStateList = ColorStateList.valueOf(colorData);
                ViewCompat.setBackgroundTintList(actionView2, colorStateList);
            }
            signOutText.setOnClickListener(secondaryClickListener);
            signOutText.setEnabled(true);
            ColorResources.setColor(signOutText, "secondaryTextColor", f, null);
            ColorResources.setColor(primaryText, "secondaryTextColor", f2, null);
            ColorResources.setColor(secondaryText, "secondaryTextColor", f2, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2 rather than OR-ing them in, so the next pass runs
            // both blocks of executeBindings.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        this.model = (ActionHandler) obj;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        boolean z = false;
        if (i == 1) {
            ActionHandler actionHandler = this.model;
            if (actionHandler != null) {
                z = true;
            }
            if (z) {
                Objects.requireNonNull(actionHandler);
                actionHandler.handleClick(view);
            }
        } else if (i == 2) {
            ActionHandler actionHandler2 = this.model;
            if (actionHandler2 != null) {
                z = true;
            }
            if (z) {
                Objects.requireNonNull(actionHandler2);
                actionHandler2.handleClick(view);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slots 3, 1, 10, 9, 5, 8 and 7 go to the base-class views; slot 0 is the root CardView,
        // and slots 2, 4 and 6 are the plain views kept in this class.
        super(bindingComponent, root, (ZTextView) mapBindings[3], (ZTextView) mapBindings[1], (ZTextView) mapBindings[10], (ZTextView) mapBindings[9], (ZTextView) mapBindings[5], (ZTextView) mapBindings[8], (ZTextView) mapBindings[7]);
        titleText.setTag(null);
        actionText.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        ((CardView) mapBindings[0]).setTag(null);

        View view = (View) mapBindings[2];
        firstView = view;
        view.setTag(null);

        View view2 = (View) mapBindings[4];
        secondView = view2;
        view2.setTag(null);

        View view3 = (View) mapBindings[6];
        actionView = view3;
        view3.setTag(null);

        signOutText.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);

        root.setTag(com.studymetro.attendee.R.id.dataBinding, this);

        // The listeners are created before invalidateAll, so they exist when the first pass
        // attaches them to actionText (id 1) and signOutText (id 2).
        secondaryClickListener = new ClickListenerFactory(this, 2);
        primaryClickListener = new ClickListenerFactory(this, 1);

        invalidateAll();
    }
}
