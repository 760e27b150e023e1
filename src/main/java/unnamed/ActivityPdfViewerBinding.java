/*
 * Holds the PDF viewer screen's PdfRenderer view, title text and toolbar, found by id on the
 * inflated root, with two inflate shortcuts through DataBindingUtil. Nothing is bound into these
 * views after construction, so the screen's code gives the renderer its content and sets the
 * title.
 */
package unnamed;

import android.widget.TextView;
import com.zoho.backstage.pdfRenderer.PdfRenderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_pdf_viewer.xml: the views the code reaches by id.
 */
public class ActivityPdfViewerBinding extends ViewDataBinding {
    public final PdfRenderer pdfView;
    public final TextView titleView;
    public final Toolbar toolbar;

    public ActivityPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 observed fields means onFieldChange is never called for this binding.
        super(bindingComponent, root, 0);
        this.pdfView = root.findViewById(R.id.pdf_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.toolbar = root.findViewById(R.id.toolbar);
        root.setTag(null);
        setRootTag(root);
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate inflates the layout and returns its binding; attachToParent true
        // adds the root to parent immediately.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pdf_viewer, parent, attachToParent);
    }

    public static ActivityPdfViewerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied until the caller
        // adds the root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pdf_viewer, null, false);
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
        return false;
    }
}
