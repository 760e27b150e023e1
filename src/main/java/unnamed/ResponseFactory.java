/*
 * Single-method factory that builds a response handle from a request spec and a configuration.
 */
package unnamed;

public interface ResponseFactory {
    ResponseHandle createResponse(RequestSpec request, ResponseConfig config);
}
