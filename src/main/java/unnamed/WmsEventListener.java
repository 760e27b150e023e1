package unnamed;

/**
 * The listener a {@link ChatClient} passes the non-chat WMS messages to: raw, product, product
 * notification, custom and any other type.
 */
public interface WmsEventListener {
    void onRaw(Object msg);

    void onProduct(Product product, Object msg);

    void onProductMessage(Product product, Object msg, String url, String urlString, String category,
            String sender, Object attachments, String params, String id, String displayName, String orgs,
            String groups);

    void onCustom(String type, Object data);

    void onMessage(int mtype, Object msg);
}
