/*
 * Contract for sending a request and getting back an HttpResponse, where failures are raised as
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseExecutor {
    HttpResponse execute(Request request) throws IOException;

    public interface Request {
    }
}
