/*
 * AudioLevelSource with one added release method.
 */
package unnamed;

public interface Releasable extends AudioLevelSource {
    void release();
}
