/*
 * ReportContainer subclass that adds no members of its own.
 */
package unnamed;

public class ReportBase extends ReportContainer {
}
