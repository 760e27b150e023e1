/*
 * Holds a folder path, a map of image assets keyed by id, a handler, and an application context
 * taken from the callback when it is a View. The constructor normalises the folder to end with a
 * slash, and updateBitmap replaces one asset's bitmap while holding a lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetStore {
    /**
     * Because the lock is static, bitmap updates are serialised across every instance, not just
     * within one store.
     */
    public static final Object bitmapLock = new Object();
    public final Context context;
    public ImageAssetHandler delegate;
    public final Map<String, ImageAsset> imageAssets;
    public final String imagesFolder;

    public ImageAssetStore(Drawable.Callback callback, String imagesFolder, ImageAssetHandler delegate, Map<String, ImageAsset> imageAssets) {
        // For example, "images" becomes "images/", while "images/" is kept as is. A null or empty
        // folder is stored unchanged, because TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            StringBuilder sb = new StringBuilder();
            sb.append(imagesFolder);
            sb.append("/");
            this.imagesFolder = sb.toString();
        } else {
            this.imagesFolder = imagesFolder;
        }
        this.imageAssets = imageAssets;
        this.delegate = delegate;
        // Any callback that is not a View leaves context null, so later code must allow for a
        // store with no context.
        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        // The application context is kept instead of the view's own context, so the store does not
        // hold on to the view's context.
        this.context = ((View) callback).getContext().getApplicationContext();
    }

    public final Bitmap updateBitmap(String id, Bitmap bitmap) {
        Bitmap bitmap2;
        synchronized (bitmapLock) {
            // The id must already be a key in the map; otherwise get returns null and this
            // assignment throws.
            this.imageAssets.get(id).bitmap = bitmap;
            bitmap2 = bitmap;
        }
        return bitmap2;
    }
}
