/*
 * Exposes an Image together with whether it is ready and whether it is closed.
 */
package unnamed;

import android.media.Image;

public interface ImageSource {

    boolean isReady();

    boolean isClosed();

    Image get();
}
