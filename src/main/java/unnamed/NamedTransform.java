/*
 * Interface that pairs a name with a method that produces a transformed value.
 */
package unnamed;

public interface NamedTransform {
    String getName();

    Object transform();
}
