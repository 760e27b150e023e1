package unnamed;

/**
 * Told when the shown exhibitor's details change.
 */
public interface ExhibitorUpdateListener {
    void onExhibitorUpdated();
}
