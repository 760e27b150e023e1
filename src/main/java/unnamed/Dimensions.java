/*
 * Contract for objects that report an integer height and width.
 */
package unnamed;

public interface Dimensions {

    int getHeight();

    int getWidth();
}
