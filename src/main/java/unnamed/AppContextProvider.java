package unnamed;

import android.content.Context;

/**
 * Subclasses supply a context, a name, and separate IO and main dispatchers.
 */
public abstract class AppContextProvider {
    public abstract Context getContext();

    public abstract String getName();

    public abstract TaskDispatcher getIoDispatcher();

    public abstract TaskDispatcher getMainDispatcher();
}
