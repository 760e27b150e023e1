/*
 * Callback that holds two androidx.camera.core.d objects and, when a is invoked, closes the second
 * one, but only if both were given as non-null. The argument passed to a does not affect the
 * outcome.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageProxyCloser implements androidx.camera.core.b.a {
    public final androidx.camera.core.d val$firstImageProxy;
    public final androidx.camera.core.d val$secondImageProxy;

    public ImageProxyCloser(androidx.camera.core.d obj, androidx.camera.core.d obj2) {
        this.val$firstImageProxy = obj;
        this.val$secondImageProxy = obj2;
    }

    @Override
    public final void a(androidx.camera.core.d dVar) {
        androidx.camera.core.d firstImageProxy = this.val$firstImageProxy;
        androidx.camera.core.d secondImageProxy = this.val$secondImageProxy;
        int unused = ImageProcessingUtil.a;
        // Closing the first image also releases the second one
        if (firstImageProxy != null && secondImageProxy != null) {
            // When either stored object is null, nothing is closed.
            secondImageProxy.close();
        }
    }
}
