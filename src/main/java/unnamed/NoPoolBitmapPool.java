/*
 * Bitmap pool that keeps nothing: c and e allocate a fresh Bitmap on every call, d recycles the
 * bitmap it receives at once, and a and b do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class NoPoolBitmapPool implements pw {
    @Override
    public final void a(int level) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final Bitmap c(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void d(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final Bitmap e(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
