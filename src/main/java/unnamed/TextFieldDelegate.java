/*
 * Interface for an object that serves node requests, holds a label, node and callback, and
 * connects.
 */
package unnamed;

public interface TextFieldDelegate {
    NodeHandle request(NodeRequest request);

    void setLabel(CharSequence label);


    Node getNode();

    void setCallback(NodeCallback callback);


    void connect();

    boolean connect(Node node);

    boolean isReady();

    boolean isConnected();
}
