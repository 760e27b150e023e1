/*
 * Wraps a non-null Bitmap as a loaded resource tied to a bitmap pool: callers read it through get
 * and size it through getSize, and recycle hands the bitmap back to the pool.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class PooledBitmapResource implements LoadedResource, Preparable {

    public final Bitmap bitmap;

    public final BitmapRecycler pool;

    public PooledBitmapResource(Bitmap bitmap, BitmapRecycler bitmapPool) {
        this.bitmap = Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.pool = Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
    }

    public static PooledBitmapResource of(
            Bitmap bitmap, BitmapRecycler bitmapPool) {
        // A null bitmap yields null here instead of the constructor's NullPointerException; a null
        // pool still throws.
        if (bitmap == null) {
            return null;
        }
        return new PooledBitmapResource(bitmap, bitmapPool);
    }

    @Override
    public final void prepare() {
        bitmap.prepareToDraw();
    }

    @Override
    public final void recycle() {
        pool.put(bitmap);
    }

    @Override
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public final Object get() {
        return bitmap;
    }

    @Override
    public final int getSize() {
        return ImageUtils.getBitmapByteSize(bitmap);
    }
}
