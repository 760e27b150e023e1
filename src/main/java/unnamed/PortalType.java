package unnamed;

/**
 * What kind of portal the app is showing: a single-event portal ({@link #CLUB}) or one that lists
 * several events ({@link #INDIVIDUAL}); see EventTypeMapper.
 */
public enum PortalType {
    CLUB,
    INDIVIDUAL
}
