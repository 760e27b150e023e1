/*
 * TimeProvider backed by System.currentTimeMillis, the wall-clock time in milliseconds.
 */
package unnamed;

public final class SystemTimeProvider implements TimeProvider {
    @Override // unnamed.TimeProvider
    public final long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
