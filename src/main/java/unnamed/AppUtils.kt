package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import io.reactivex.Single

/** App-wide helpers. */
object AppUtils {

    /**
     * The app's own icon as a bitmap, the placeholder for pictures that could not be loaded (e.g.
     * a launcher shortcut's event logo). Loaded when subscribed.
     */
    @JvmStatic
    fun loadBitmap(context: Context): Single<Bitmap> = Single.fromCallable {
        context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
    }
}
