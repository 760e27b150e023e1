/*
 * A deprecated ResponseException subtype that hands the server response straight to its parent
 * constructor.
 */
package unnamed;

@Deprecated
public final class DeprecatedAdapter extends ResponseException {
    public DeprecatedAdapter(ServerResponse<?> response) {
        super(response);
    }
}
