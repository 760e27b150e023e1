package unnamed;

import androidx.room.RoomDatabase;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reaches the Room internals that the shrinker-merged query-callback step used directly: the query
 * callback of Room's QueryInterceptorDatabase and the bound arguments its QueryInterceptorProgram
 * collected. Both classes are internal to Room, so they are reached by reflection on the objects
 * Room handed over.
 */
public final class RoomQueryInternals {
    private RoomQueryInternals() {
    }

    /** Reads QueryInterceptorDatabase.queryCallback: the callback the database was built with. */
    public static RoomDatabase.QueryCallback queryCallback(Object interceptorDatabase) {
        return (RoomDatabase.QueryCallback) read(interceptorDatabase, "queryCallback");
    }

    /** Reads QueryInterceptorProgram.bindArgsCache: the arguments bound to the query, by index. */
    public static List<?> boundArgs(Object interceptorProgram) {
        return (List<?>) read(interceptorProgram, "bindArgsCache");
    }

    private static Object read(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
