package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.zoho.backstage.PortalApplication;

/**
 * The app-wide Gson instance, and the application context for code that has none of its own.
 */
public final class GsonProvider {

    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Context getContext() {
        return PortalApplication.getInstance();
    }
}
