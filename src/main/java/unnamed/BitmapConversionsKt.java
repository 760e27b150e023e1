/*
 * Bridges the image-bitmap abstraction to Android's Bitmap. Unwrapping works only for the
 * Android-backed implementation, and numeric config ids map onto Bitmap.Config values.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

public final class BitmapConversionsKt {

    public static final Bitmap asAndroidBitmap(ImageBitmap imageBitmap) {
        // Other implementations have no underlying Android bitmap, so this throws instead of
        // converting.
        if (!(imageBitmap instanceof AndroidImageBitmap)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
        }
        return ((AndroidImageBitmap) imageBitmap).bitmap;
    }

    // Maps the numeric config id to the Android bitmap config; unknown or unsupported ids fall back to ARGB_8888.
    public static final Bitmap.Config toBitmapConfig(int i) {
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        // RGBA_F16 and HARDWARE exist only from API 26, so below that ids 3 and 4 fall through to
        // ARGB_8888.
        if (Build.VERSION.SDK_INT >= 26 && i == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (Build.VERSION.SDK_INT >= 26 && i == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }
}
