/*
 * Close callback that keeps a SafeCloseImageReaderProxy's count of outstanding images. Under the
 * owner's lock it decrements the count and closes the owner once it is marked closed and no images
 * remain. It then passes the image on to the owner's forwarding listener, if one is set.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ImageReleaseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final SafeCloseImageReaderProxy owner;

    public ImageReleaseListener(SafeCloseImageReaderProxy owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageClose(ImageProxy image) {
        ForwardingImageProxy.OnImageCloseListener forwardingListener;
        SafeCloseImageReaderProxy proxy = this.owner;
        synchronized (proxy.mLock) {
            int outstanding = proxy.mOutstandingImages - 1;
            proxy.mOutstandingImages = outstanding;
            if (proxy.mIsClosed && outstanding == 0) {
                proxy.close();
            }
            forwardingListener = proxy.mForwardingImageCloseListener;
        }
        // The listener is read under the lock but called after the lock is released, so the
        // callback runs without the owner's lock held.
        if (forwardingListener != null) {
            forwardingListener.onImageClose(image);
        }
    }
}
