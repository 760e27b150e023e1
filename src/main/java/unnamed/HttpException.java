/*
 * Unchecked exception for an HTTP error response, with the message "HTTP <code> <raw message>" and
 * with the status code and response kept as fields.
 */
package unnamed;

import java.util.Objects;

public class HttpException extends RuntimeException {
    public final int code;
    public final transient ApiResponse<?> response;

    public HttpException(ApiResponse<?> apiResponse) {
        // A null response fails here with NullPointerException.
        super("HTTP " + Objects.requireNonNull(apiResponse, "response == null").raw.code + " " + apiResponse.raw.message);

        RawResponse rawResponse = apiResponse.raw;
        this.code = rawResponse.code;
        String str = rawResponse.message;
        this.response = apiResponse;
    }
}
