/*
 * Abstract data-binding base for a status view, keeping a title and subtitle text view and a
 * progress bar, with no observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.ZTextView;

public abstract class SessionStatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ZTextView titleView;
    public final ZTextView subtitleView;
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public SessionStatusBinding(final Object bindingComponent, final View view, final ZTextView titleView, final ZTextView subtitleView, final ProgressBar progressBar) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
    }
}
