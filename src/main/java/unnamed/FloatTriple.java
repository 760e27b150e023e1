/*
 * Read-only access to three float values named x, y and z.
 */
package unnamed;

public interface FloatTriple {
    float getX();

    float getY();

    float getZ();
}
