package unnamed;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Reaches the emoji2 internals that the shrinker-merged background loading of the default emoji
 * font used directly: the context of EmojiCompatInitializer's background loader, a config's
 * metadata loader and the loader's callback that shuts its executor down. They are not public, so
 * they are reached by reflection on the objects emoji2 handed over.
 */
public final class EmojiLoaderInternals {
    private EmojiLoaderInternals() {
    }

    /** Reads EmojiCompatInitializer.BackgroundDefaultLoader.mContext: the application context it loads for. */
    public static Context loaderContext(EmojiCompat.MetadataRepoLoader loader) {
        try {
            Field context = loader.getClass().getDeclaredField("mContext");
            context.setAccessible(true);
            return (Context) context.get(loader);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /** Runs EmojiCompat.Config.getMetadataRepoLoader (protected): the loader of the config's emoji metadata. */
    public static EmojiCompat.MetadataRepoLoader metadataRepoLoader(EmojiCompat.Config config) {
        try {
            Method getter = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
            getter.setAccessible(true);
            return (EmojiCompat.MetadataRepoLoader) getter.invoke(config);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /**
     * Creates the background loader's own callback (EmojiCompatInitializer.BackgroundDefaultLoader's
     * anonymous MetadataRepoLoaderCallback): it passes the loaded metadata or the failure on to
     * callback, then shuts executor down.
     */
    public static EmojiCompat.MetadataRepoLoaderCallback shutdownCallback(EmojiCompat.MetadataRepoLoader loader,
            EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        try {
            Class<?> type = Class.forName(loader.getClass().getName() + "$1", true, loader.getClass().getClassLoader());
            Constructor<?> constructor = type.getDeclaredConstructor(loader.getClass(),
                    EmojiCompat.MetadataRepoLoaderCallback.class, ThreadPoolExecutor.class);
            constructor.setAccessible(true);
            return (EmojiCompat.MetadataRepoLoaderCallback) constructor.newInstance(loader, callback, executor);
        } catch (ReflectiveOperationException e) {
            throw failure(e);
        }
    }

    /** What emoji2 threw, unwrapped; else the reflective failure as an IllegalStateException. */
    private static RuntimeException failure(ReflectiveOperationException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
