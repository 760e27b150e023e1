package unnamed;

import java.io.IOException;

/**
 * A download that was not started because the device has no network connection.
 */
public final class NoInternetException extends IOException {
    public NoInternetException() {
        super("No internet connection");
    }
}
