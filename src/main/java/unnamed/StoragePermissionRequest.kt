package unnamed

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Asks for one runtime [permission] on [activity]'s behalf: completes once it is granted (at
 * once when it already is) and fails with a [SecurityException] when it is refused. With
 * [showRationale] a refusal the system would explain first is reported as such in the error.
 */
class StoragePermissionRequest(
    private val activity: ComponentActivity,
    private val permission: String,
    private val showRationale: Boolean,
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete()
            return
        }
        val launcher = activity.activityResultRegistry.register(
            "permission:$permission",
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (granted) {
                emitter.onComplete()
            } else {
                val explain = showRationale && activity.shouldShowRequestPermissionRationale(permission)
                emitter.onError(SecurityException(if (explain) "$permission refused, rationale due" else "$permission refused"))
            }
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(permission)
    }
}
