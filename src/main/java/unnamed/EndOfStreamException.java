/*
 * Thrown when a stream ends too early; it passes code 20 to the base exception and keeps a
 * separate error code from the caller.
 */
package unnamed;

public final class EndOfStreamException extends CodedException {
    public final int errorCode;

    public EndOfStreamException(int errorCode2) {
        super(20, "The end of the stream has been reached unexpectedly.");
        this.errorCode = errorCode2;
    }
}
