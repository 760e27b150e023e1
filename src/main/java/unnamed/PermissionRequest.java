package unnamed;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Asks for one runtime permission: completes when the permission is held or the user grants it, and
 * fails with {@link PermissionDeniedException} when it is refused. With {@code request} false it only
 * checks the permission and asks nothing. Subscribe on the main thread.
 */
public final class PermissionRequest implements CompletableOnSubscribe {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;
    private final String permission;
    private final boolean request;

    public PermissionRequest(ComponentActivity activity, String permission) {
        this(activity, permission, true);
    }

    public PermissionRequest(ComponentActivity activity, String permission, boolean request) {
        this.activity = activity;
        this.permission = permission;
        this.request = request;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            emitter.onComplete();
            return;
        }
        if (!request) {
            emitter.onError(new PermissionDeniedException(permission));
            return;
        }
        ActivityResultLauncher<String> launcher = activity.getActivityResultRegistry().register(
                "permission_request_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    if (Boolean.TRUE.equals(granted)) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new PermissionDeniedException(permission));
                    }
                });
        emitter.setCancellable(launcher::unregister);
        launcher.launch(permission);
    }
}
