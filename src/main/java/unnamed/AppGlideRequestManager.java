/*
 * RequestManager subclass whose request builders are GlideRequest instances. as() creates one
 * directly, and the other builder methods go through as(), asDrawable() or the superclass and cast
 * the result. Downloads, resource ids, strings and general models all start from those builders.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.io.File;

public final class AppGlideRequestManager extends RequestManager {

    public AppGlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public final RequestBuilder g() {
        return (GlideRequest) super.g();
    }

    @Override
    public final RequestBuilder downloadOnly() {
        // Download requests target File and carry DOWNLOAD_ONLY_OPTIONS; download(model) builds on
        // this and then loads the model.
        return (GlideRequest) as(File.class).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public final RequestBuilder download(Object model) {
        return (GlideRequest) downloadOnly().load(model);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (GlideRequest) asDrawable().load(resourceId);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequest) asDrawable().load(model);
    }

    @Override
    public final GlideRequest<Drawable> load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options that are not already GlideOptions are applied onto a fresh GlideOptions before
        // being passed to the superclass.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
