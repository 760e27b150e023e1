package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView;

/**
 * Binding for a panoramic video layout, holding two image views, the panoramic player view and a
 * web view.
 */
public abstract class PanoramicVideoBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView ivPreviewImage;
    public final ImageView ivThumbnailImage;
    public final PanoramicYoutubeView panoramicPlayerView;
    public final CustomWebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PanoramicVideoBinding(Object _bindingComponent, View _root, ImageView ivPreviewImage, ImageView ivThumbnailImage, PanoramicYoutubeView panoramicPlayerView, CustomWebView webView) {
        // The trailing 0 is the count of observable local fields passed to ViewDataBinding. This
        // binding registers none.
        super(_bindingComponent, _root, 0);
        this.ivPreviewImage = ivPreviewImage;
        this.ivThumbnailImage = ivThumbnailImage;
        this.panoramicPlayerView = panoramicPlayerView;
        this.webView = webView;
    }
}
