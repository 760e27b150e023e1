package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import com.zoho.backstage.PortalApplication;

/**
 * App-wide messages and small actions: toasts from any thread, opening links outside the app,
 * logging an event with its parameters, reading picked files from a result
 * and telling whether the app is in the foreground.
 */
public final class JoinDialogs {
    private static final String TAG = "JoinDialogs";

    private JoinDialogs() {
    }

    /** Shows the text in a short toast, on the main thread. */
    public static void showToast(CharSequence text) {
        Runnable show = () -> Toast.makeText(PortalApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Shows the string resource in a short toast, on the main thread. */
    public static void showToast(int resId) {
        showToast(PortalApplication.getInstance().getText(resId));
    }

    /** Whether one of the app's screens is at least started. */
    public static boolean isAppVisible() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Logs an event with its named parameters. */
    @SafeVarargs
    public static void logEvent(Pair<String, ?>... params) {
        StringBuilder text = new StringBuilder();
        for (Pair<String, ?> param : params) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(param.getFirst()).append('=').append(param.getSecond());
        }
        Log.w(TAG, text.toString());
    }

    /** Opens the link in the app that handles it, such as the browser. */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Log.w(TAG, "No app opens " + url, e);
        }
    }

    /** The files picked in a result: all of its clip data, or else its data; null without any. */
    public static List<Uri> getResultUris(Intent result) {
        if (result == null) {
            return null;
        }
        ClipData clipData = result.getClipData();
        if (clipData != null) {
            List<Uri> uris = new ArrayList<>(clipData.getItemCount());
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
            return uris;
        }
        Uri data = result.getData();
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>(1);
        uris.add(data);
        return uris;
    }
}
