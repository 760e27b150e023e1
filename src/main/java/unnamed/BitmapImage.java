/*
 * Wraps an Android Bitmap as Dimensions, reporting the bitmap's own width and height and letting
 * callers have it prepared for drawing ahead of time.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapImage implements Dimensions {

    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void prepareBitmap() {
        bitmap.prepareToDraw();
    }

    @Override
    public final int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public final int getWidth() {
        return bitmap.getWidth();
    }
}
