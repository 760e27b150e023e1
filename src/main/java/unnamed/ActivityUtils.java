package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Helpers the screens share: finding the activity behind a context, inflaters, edge-to-edge
 * insets, JSON bodies and HTTP error bodies, and the activity currently in the foreground.
 */
public final class ActivityUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityUtils() {
    }

    /** The activity behind this context, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Lets the activity draw behind the system bars and pads the root view by their insets, so
     * its content stays clear of them.
     */
    public static void applyInsets(Activity activity, View root) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        ViewCompat.requestApplyInsets(root);
    }

    /** Records the activity now in the foreground (called when a screen resumes). */
    public static void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** Forgets the activity if it is the one recorded (called when a screen pauses). */
    public static void clearCurrentActivity(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    /** The screen in the foreground, or null when none is. */
    public static Activity currentActivity() {
        return current.get();
    }

    /** Dismisses the dialogs in the list, then empties it. */
    public static void clear(List<?> dialogs) {
        for (Object dialog : new ArrayList<>(dialogs)) {
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).dismissAllowingStateLoss();
            }
        }
        dialogs.clear();
    }

    /** The JSON object in the text, or null when the text is not one. */
    public static JSONObject toJsonObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The JSON object as a request body. */
    public static RequestBody toRequestBody(JSONObject body) {
        return RequestBody.create(body.toString(), JSON);
    }

    /** The body of an HTTP error response as text; null for other errors or without a body. */
    public static String getErrorBody(Throwable error) {
        if (!(error instanceof HttpException)) {
            return null;
        }
        Response<?> response = ((HttpException) error).response();
        ResponseBody body = response != null ? response.errorBody() : null;
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The first message of the first given key in an error body of the form
     * {"errors":{"errorCode":["ZE_107"], "email":["msg.email.not.valid"]}}: a language key the
     * screen looks up. Null when the body is no JSON object, has no "errors" object, or carries
     * none of the keys.
     */
    public static String parseErrorKey(String errorBody, String... keys) {
        JSONObject errors = errorsOf(errorBody);
        if (errors == null) {
            return null;
        }
        for (String key : keys) {
            String message = firstString(errors.opt(key));
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * The "blockedTime" an error body carries (in its "errors" object or at its top level), the
     * text that fills {{blockedTime}} in a blocked-account message; null when there is none.
     */
    public static String parseBlockedTime(String errorBody) {
        JSONObject body = toJsonObject(errorBody);
        if (body == null) {
            return null;
        }
        JSONObject errors = body.optJSONObject("errors");
        String blockedTime = errors != null ? firstString(errors.opt("blockedTime")) : null;
        return blockedTime != null ? blockedTime : firstString(body.opt("blockedTime"));
    }

    private static JSONObject errorsOf(String errorBody) {
        JSONObject body = toJsonObject(errorBody);
        return body != null ? body.optJSONObject("errors") : null;
    }

    /** A string value, or the first element of an array value; null for anything else. */
    private static String firstString(Object value) {
        if (value instanceof JSONArray) {
            value = ((JSONArray) value).opt(0);
        }
        if (value == null || value == JSONObject.NULL || value instanceof JSONObject || value instanceof JSONArray) {
            return null;
        }
        return value.toString();
    }

    /** Whether the colour is dark enough for light text on it. */
    public static boolean isDarkColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5;
    }

    /** Whether the text is a web URL. */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }

    /** Loads the image at the URL into the view. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
    /**
     * The message an error object carries: its "errors" entry, else its first entry other than
     * "errorCode", as text (an object or array in its JSON form); null when it has none. With the
     * server's {"errors": {"errorCode": [...], "ticketId": ["No such ticket"]}} the first call gives
     * the inner object's JSON and a second call on that gives ["No such ticket"].
     */
    public static String getErrorMessage(JSONObject error) {
        Object message = error.opt("errors");
        if (message == null) {
            Iterator<String> keys = error.keys();
            while (keys.hasNext() && message == null) {
                String key = keys.next();
                if (!"errorCode".equals(key)) {
                    message = error.opt(key);
                }
            }
        }
        return message == null || message == JSONObject.NULL ? null : message.toString();
    }
}
