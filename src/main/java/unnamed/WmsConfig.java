package unnamed;

import java.util.Hashtable;

/**
 * Settings of one WMS connection: the headers sent with the connect request and the user agent.
 */
public class WmsConfig {
    public final Hashtable<String, String> headers = new Hashtable<>();
    public String userAgent;
}
