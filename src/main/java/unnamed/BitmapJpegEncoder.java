/*
 * Turns a pooled bitmap into a byte-array resource by JPEG compression at full quality, then
 * recycles the source resource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Compresses bitmaps to JPEG bytes at quality 100.
 */
public final class BitmapJpegEncoder implements ResourceConverter<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final PooledResource<byte[]> encode(PooledResource<Bitmap> resource, LoadOptions options) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();

        bitmap.compress(format, quality, baos);
        // The bitmap is recycled only after compress has finished reading it.
        resource.recycle();

        return new ByteArrayHolder(baos.toByteArray());
    }
}
