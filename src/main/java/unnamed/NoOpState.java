/*
 * Shared single instance of a SettingsItem that passes null to the SettingsItem constructor.
 */
package unnamed;

public final class NoOpState extends SettingsItem {
    public static final NoOpState INSTANCE = new NoOpState();

    public NoOpState() {
        super(null);
    }
}
