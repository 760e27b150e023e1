package unnamed;

/**
 * A screen that reloads what it shows when told its data changed.
 */
public interface Refreshable {
    void refresh();
}
