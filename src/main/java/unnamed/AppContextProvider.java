package unnamed;

import android.content.Context;

import com.zoho.backstage.PortalApplication;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Subclasses supply a context, a name, and separate IO and main dispatchers.
 */
public abstract class AppContextProvider {
    /** The application's context, for code that has no context of its own. */
    public static Context getAppContext() {
        return PortalApplication.getInstance();
    }

    public abstract Context getContext();

    public abstract String getName();

    public abstract CoroutineDispatcher getIoDispatcher();

    public abstract CoroutineDispatcher getMainDispatcher();
}
