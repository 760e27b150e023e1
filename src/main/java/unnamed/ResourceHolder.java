/*
 * acquire returns a Lease, whose single method is release.
 */
package unnamed;

public interface ResourceHolder {
    Lease acquire();

    interface Lease {
        void release();
    }
}
