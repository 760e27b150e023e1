/*
 * Abstract base whose subclass finds the views and passes them in; this class only keeps them and
 * hands the component and root on with no observed fields.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.zoho.backstage.pdfRenderer.PdfRenderer;

/**
 * The views of layout/activity_privacy_policy.xml: the toolbar, the web view, the PDF renderer and the progress bar.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    public final PdfRenderer pdfRenderer;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * The component is typed Object here, and this constructor does not tag the root, so any root
     * tagging falls to the subclass.
     */
    protected ActivityPrivacyPolicyBinding(Object bindingComponent, View root, PdfRenderer pdfRenderer, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, 0);
        this.pdfRenderer = pdfRenderer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
