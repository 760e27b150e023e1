/*
 * Final Marker implementation with an empty body that adds no members.
 */
package unnamed;

public final class NoOpMarker implements Marker {
}
