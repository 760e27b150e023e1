/*
 * A data-binding base class exposing the four views of the material preview layout: close and
 * download images, a panoramic video view and a web view. The constructor only stores the views it
 * is given, and inflate creates an instance without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.studymetro.attendee.R;

import com.zoho.backstage.view.CustomWebView;
import com.zoho.backstage.view.panoramicVideoViews.PanoramicYoutubeView;

public abstract class PanoramicVideoBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView materialPreviewCloseIv;
    public final ImageView materialPreviewDownloadIv;
    public final PanoramicYoutubeView materialPreviewPyv;
    public final CustomWebView materialPreviewWv;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PanoramicVideoBinding(Object _bindingComponent, View _root, ImageView materialPreviewCloseIv, ImageView materialPreviewDownloadIv, PanoramicYoutubeView materialPreviewPyv, CustomWebView materialPreviewWv) {
        super(_bindingComponent, _root, 0);
        this.materialPreviewCloseIv = materialPreviewCloseIv;
        this.materialPreviewDownloadIv = materialPreviewDownloadIv;
        this.materialPreviewPyv = materialPreviewPyv;
        this.materialPreviewWv = materialPreviewWv;
    }

    /** Inflates layout/material_preview.xml, unattached. */
    public static PanoramicVideoBinding inflate(LayoutInflater inflater) {
        // The generic result is taken as PanoramicVideoBinding; the caller must add the returned
        // root view to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.material_preview, null, false);
    }
}
