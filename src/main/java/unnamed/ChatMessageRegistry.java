package unnamed;

/**
 * Sets the listener that the WMS client of a key passes its non-chat messages to.
 */
public final class ChatMessageRegistry {
    private ChatMessageRegistry() {
    }

    public static void register(String key, WmsEventListener listener) {
        WmsManager.getClient(key).listener = listener;
    }
}
