/*
 * Supplies a primary source entry together with a fallback entry.
 */
package unnamed;

public interface ResourceSource {

    SourceEntry getSource();

    FallbackEntry getFallback();

}
