/*
 * Pairs an HTTP request with an HTTP response in two final fields, set only by the constructor.
 */
package unnamed;

public final class RequestConfigPair {
    public final HttpRequest request;
    public final HttpResponse response;

    public RequestConfigPair(HttpRequest request, HttpResponse response) {
        super();
        this.request = request;
        this.response = response;
    }
}
