package unnamed;

import java.util.Hashtable;

/**
 * Receives each WMS message as the frame layer decoded it: a table with {@code mtype}, {@code msg}
 * and, by type, further keys.
 */
public interface MessageCallback {
    void onMessage(Hashtable message);
}
