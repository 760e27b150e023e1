package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prepares a picked or taken photo for cropping and upload: reads it, scales it down so that its
 * longer side is at most [MAX_SIDE] pixels, and writes it as JPEG into [outputDir] (a folder of the
 * app's cache). The Single gives the written file's Uri; the work runs on the IO scheduler.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280

    /** Where prepared (and then cropped) photos are written; set by the first [compress]. */
    @JvmStatic
    var outputDir: File? = null
        private set

    @JvmStatic
    fun compress(context: Context, source: Uri): Single<Uri> = Single.fromCallable {
        val dir = File(context.cacheDir, "profile_photos").apply { mkdirs() }
        outputDir = dir
        val bytes = context.contentResolver.openInputStream(source)?.use { it.readBytes() }
            ?: throw IOException("Cannot read $source")
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not a picture: $source")
        val longer = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longer > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / longer
            Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()),
                maxOf(1, (bitmap.height * scale).toInt()), true)
        } else {
            bitmap
        }
        val file = File(dir, "photo_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Uri.fromFile(file)
    }.subscribeOn(Schedulers.io())
}
