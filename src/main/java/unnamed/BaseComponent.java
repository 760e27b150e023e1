/*
 * Abstract base for Component implementations; it adds no members of its own.
 */
package unnamed;

public abstract class BaseComponent implements Component {
}
