package unnamed;

/**
 * Lazily creates a single instance on the first getInstance call, under the class lock.
 */
public final class Singleton {
    public static Singleton instance;

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }
}
