/*
 * Data binding for a screen holding a toolbar, a web view, a PDF renderer and a progress bar. The
 * public constructor lets ViewDataBinding.mapBindings fill a five-slot array from the view tree.
 * The private constructor hands the typed views to the base binding, clears the root and toolbar
 * tags, registers itself on the view and schedules a first bind. Each bind tints the toolbar's
 * navigation icon with a color resource.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;
import com.zoho.backstage.pdfRenderer.PdfRenderer;

public final class PdfWebViewBinding extends ActivityPrivacyPolicyBinding {
    /**
     * Maps view ids to their slots in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.pdf_renderer, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public PdfWebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private PdfWebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (PdfRenderer) bindings[3], (ProgressBar) bindings[4], (Toolbar) bindings[1], (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from that
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set, reading the flags under the same lock the
     * writers use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public boolean setVariable(int variableId, Object obj) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags under one lock keeps an invalidateAll() that runs after this
            // point from being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set both by invalidateAll() and by the initial value of -1.
        if ((j & 1) != 0) {
            int i = ViewDataBinding.getColorFromResource(this.toolbar, R.color.toolbar_content_color);
            Toolbar toolbar2 = this.toolbar;
            Intrinsics.checkNotNullExpressionValue(toolbar2, "toolbar");
            Drawable navigationIcon = toolbar2.getNavigationIcon();
            // An absent navigation icon is left untouched; SRC_IN keeps the icon's shape and
            // replaces its colors with the toolbar content color.
            if (navigationIcon != null) {
                navigationIcon.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
