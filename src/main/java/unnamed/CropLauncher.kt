package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * Starts the crop screen for a picked or taken profile photo: a square crop written to a new file
 * in the app's cache, with the theme's colours; the result comes back as request [UCrop.REQUEST_CROP].
 */
object CropLauncher {

    @JvmStatic
    fun start(activity: Activity, source: Uri) {
        val primaryColor = ColorResources.getColor("primaryColor", null)
        val extras = Bundle()
        extras.putInt("com.yalantis.ucrop.UcropColorWidgetActive", primaryColor)
        extras.putInt("com.yalantis.ucrop.ToolbarColor", primaryColor)
        extras.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ColorResources.getColor("primaryColorContrast", null))
        extras.putInt("com.yalantis.ucrop.StatusBarColor", activity.window.statusBarColor)
        extras.putParcelable(UCrop.EXTRA_INPUT_URI, source)
        extras.putParcelable(UCrop.EXTRA_OUTPUT_URI,
                Uri.fromFile(File(activity.cacheDir, "crop_" + System.currentTimeMillis() + ".jpg")))
        extras.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1.0f)
        extras.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1.0f)
        val intent = Intent(activity, UCropActivity::class.java).putExtras(extras)
        activity.startActivityForResult(intent, UCrop.REQUEST_CROP)
    }
}
