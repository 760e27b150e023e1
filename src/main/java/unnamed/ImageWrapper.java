/*
 * Holds a single android.media.Image in a final field.
 */
package unnamed;

import android.media.Image;

public final class ImageWrapper {
    public final Image image;

    public ImageWrapper(Image image) {
        this.image = image;
    }
}
