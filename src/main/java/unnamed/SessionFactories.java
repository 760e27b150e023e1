/*
 * Holds a static reference to the shared SessionFactory instance.
 */
package unnamed;

public final class SessionFactories {
    public static final SessionFactory factory = SessionFactory.INSTANCE;
}
