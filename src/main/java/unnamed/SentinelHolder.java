package unnamed;

// Interface for holding the sentinel object
public interface SentinelHolder {
    /**
     * Single shared empty implementation; it has no equals override, so it compares by identity
     * only.
     */
    SentinelHolder INSTANCE = new SentinelHolder() {
    };
}
