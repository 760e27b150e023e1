/*
 * Builds a readable error message for an HTTP connection. readErrorBody returns null for a 2xx
 * code; otherwise it returns a header with the URL and code, followed by the error body. close
 * disconnects the connection.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

// Reads the error body of a URLConnection whose response code is not 2xx.
public final class HttpErrorReader implements Closeable {

    public final HttpURLConnection connection;

    public final String readErrorBody() {
        boolean successCode = false;
        try {
            // Integer division groups codes by the hundred, so 204 / 100 is 2 and counts as
            // success, while 404 / 100 is 4. If the code cannot be read, success stays false and
            // an error message is built.
            successCode = connection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        }

        if (!successCode) {
            try {
                StringBuilder builder = new StringBuilder();

                builder.append("Unable to fetch ");
                builder.append(connection.getURL());
                builder.append(". Failed with ");
                builder.append(connection.getResponseCode());
                builder.append("\n");

                // A null error stream yields only the header line.
                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    return builder.toString();
                }
                // Decodes with the platform default charset; each line gets its line break back
                // because readLine strips it.
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));

                StringBuilder responseTemp = new StringBuilder();
                String line;
                try {
                    while (((line = reader.readLine()) != null)) {
                        responseTemp.append(line);
                        responseTemp.append('\n');
                    }
                } finally {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }

                return builder.append(responseTemp.toString()).toString();


            } catch (IOException e) {
                ErrorLogger.log("get error failed ", e);
                // Covers a second failure of getResponseCode as well as read errors; the caller
                // gets the exception message in place of the header.
                return e.getMessage();
            }
        }

        return null;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }


    public HttpErrorReader(HttpURLConnection connection) {
        super();
        this.connection = connection;
    }

}
