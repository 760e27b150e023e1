/*
 * Empty class that implements Marker and adds no members.
 */
package unnamed;

public class BaseMarker implements Marker {
}
