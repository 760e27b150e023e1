package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation for the low-resolution preview shown while a full image loads: the picture
 * is shrunk to an eighth of its size and drawn back at full size, so it shows blurred.
 */
class ThumbnailTransformation(context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / SCALE).coerceAtLeast(1),
            (toTransform.height / SCALE).coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ThumbnailTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val SCALE = 8
        const val ID = "unnamed.ThumbnailTransformation"
    }
}
