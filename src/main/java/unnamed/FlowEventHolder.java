/*
 * Holds a data source, a progress value, a callback and a state for f48.
 */
package unnamed;

public final class FlowEventHolder implements f48 {
    public kp8 dataSource;
    public float progress;
    public h6 callback;
    public rv8 state;

    public final void a(Throwable error) {
        throw null;
    }
}
